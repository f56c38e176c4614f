/*
 * Draws the indicator as a rounded rectangle: rectF is drawn with the shared paint, and the
 * horizontal and vertical corner radii are passed through unchanged.
 */
package app.banner.indicator.draw;

import android.graphics.Canvas;

import app.banner.indicator.options.IndicatorOptions;

/**
 * 圆角矩形
 */
public final class RoundRectDrawer extends ShapeDrawer {
    public RoundRectDrawer(IndicatorOptions indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    public void drawRoundRect(Canvas canvas, float horizontalCornerRadius, float verticalCornerRadius) {
        canvas.drawRoundRect(rectF, horizontalCornerRadius, verticalCornerRadius, paint);
    }
}
