package app.banner.indicator.draw;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;

/**
 * Draw indicator items
 */
public abstract class BaseIndicatorDrawer implements Drawer {
    public final IndicatorSize measureResult;

    public ArgbEvaluator argbEvaluator;
    public Paint paint;

    public a0.j.b.b.a options;
    public float itemWidth;
    public float itemHeight;

    public BaseIndicatorDrawer(a0.j.b.b.a indicatorOptions) {
        options = indicatorOptions;
        paint = new Paint();
        paint.setAntiAlias(true);
        measureResult =new IndicatorSize(this);
        // Only slide modes 4 and 5 get an evaluator. Otherwise argbEvaluator stays null.
        int slideMode = options.c;
        if (slideMode == 4 || slideMode == 5) {
           argbEvaluator = new ArgbEvaluator();
        }
    }

    public int getSingleWidth() {
        return (int) options.a() + 3;
    }

    public final int getTotalWidth() {
        // Adds 6 px. For example, itemWidth 20, itemHeight 10, g 5 and d 3 give 20 + 10 + 20 + 6 =
        // 56. With d of 1 this is itemWidth + 6.
        return (int) (itemWidth + options.g * (options.d - 1) + itemHeight * (options.d - 1)) + 6;
    }

    @Override
    public IndicatorSize onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemWidth = c0.u.e.a(options.i, options.j);
        itemHeight = c0.u.e.b(options.i, options.j);
        // When a_3 is 1, the single and total extents swap between width and height.
        if (options.a_3 == 1) {
            IndicatorSize measureResult = this.measureResult;
            measureResult.width = getSingleWidth();
            measureResult.height = getTotalWidth();
        } else {
            IndicatorSize measureResult2 = this.measureResult;
            measureResult2.width = getTotalWidth();
            measureResult2.height = getSingleWidth();
        }
        // Returns the shared measureResult instead of a new object.
        return this.measureResult;
    }
}
