package app.banner.indicator.draw;

import android.graphics.Canvas;

/**
 * 矩形
 */
public final class RectDrawer extends ShapeDrawer {
    public RectDrawer(a0.j.b.b.a indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    public void drawRect(Canvas canvas) {
        // Draws rectF using the drawer's paint.
        canvas.drawRect(rectF, paint);

    }
}
