package app.banner.indicator.draw;

import android.graphics.Canvas;

/**
 * Create the corresponding indicator drawer according to the style
 */
public final class IndicatorDrawer implements Drawer {
    public Drawer mIDrawer;

    public IndicatorDrawer(a0.j.b.b.a indicatorOptions) {
        initDrawer(indicatorOptions);
    }

    @Override
    public void draw(Canvas canvas) {
        // mIDrawer is set by the constructor. Calling initDrawer again switches styles.
        Drawer drawer = mIDrawer;
        drawer.draw(canvas);
    }

    /**
     * Style 2 gives a rectangle, style 4 a rounded rectangle, and every other value a circle.
     */
    public final void initDrawer(a0.j.b.b.a indicatorOptions) {
        int iconStyle = indicatorOptions.b;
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
