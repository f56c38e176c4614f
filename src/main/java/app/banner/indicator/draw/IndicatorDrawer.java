/*
 * Picks one concrete drawer from the indicator style and forwards draw and measure calls to it.
 */
package app.banner.indicator.draw;

import android.graphics.Canvas;

import app.banner.indicator.options.IndicatorOptions;

/**
 * Create the corresponding indicator drawer according to the style
 */
public final class IndicatorDrawer implements Drawer {
    public Drawer mIDrawer;

    public IndicatorDrawer(IndicatorOptions indicatorOptions) {
        initDrawer(indicatorOptions);
    }

    @Override
    public void draw(Canvas canvas) {
        Drawer drawer = mIDrawer;
        drawer.draw(canvas);
    }

    /**
     * Style 2 gives a RectDrawer and style 4 gives a RoundRectDrawer. Any other value falls
     * through to a CircleIndicatorDrawer. Calling this again replaces the current delegate.
     */
    public final void initDrawer(IndicatorOptions indicatorOptions) {
        int iconStyle = indicatorOptions.indicatorStyle;
        if (iconStyle !=2) {
            if (iconStyle !=4) mIDrawer = new CircleIndicatorDrawer(indicatorOptions);
            else mIDrawer = new RoundRectDrawer(indicatorOptions);
        }
        else mIDrawer = new RectDrawer(indicatorOptions);
    }

    @Override
    public IndicatorSize onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        return mIDrawer.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
