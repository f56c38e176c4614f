/*
 * Draws the indicator as a plain rectangle: the rectF bounds filled with the drawer's shared
 * paint.
 */
package app.banner.indicator.draw;

import android.graphics.Canvas;

import app.banner.indicator.options.IndicatorOptions;

/**
 * 矩形
 */
public final class RectDrawer extends ShapeDrawer {
    public RectDrawer(IndicatorOptions indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    public void drawRect(Canvas canvas) {
        canvas.drawRect(rectF, paint);

    }
}
