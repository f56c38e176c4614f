/*
 * Contract for indicator drawers: draw onto a canvas and report measured size.
 */
package app.banner.indicator.draw;

import android.graphics.Canvas;

public interface Drawer {

    void draw(Canvas canvas);

    IndicatorSize onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
