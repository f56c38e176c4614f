/*
 * Base for indicator drawers. It keeps the options, an anti-aliased paint and one reusable
 * IndicatorSize. onMeasure works out the item extents from the normal and selected sizes. It then
 * fills measureResult with the single and total extents, picking the axes by orientation.
 */
package app.banner.indicator.draw;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;

import app.banner.indicator.options.IndicatorOptions;
import kotlin.ranges.RangesKt;

/**
 * Draw indicator items
 */
public abstract class BaseIndicatorDrawer implements Drawer {
    public final IndicatorSize measureResult;

    public ArgbEvaluator argbEvaluator;
    public Paint paint;

    public IndicatorOptions options;
    public float itemWidth;
    public float itemHeight;

    public BaseIndicatorDrawer(IndicatorOptions indicatorOptions) {
        options = indicatorOptions;
        paint = new Paint();
        paint.setAntiAlias(true);
        measureResult =new IndicatorSize(this);
        // The colour evaluator is created only for slide modes 4 and 5. In every other mode
        // argbEvaluator stays null.
        int slideMode = options.slideMode;
        if (slideMode == 4 || slideMode == 5) {
           argbEvaluator = new ArgbEvaluator();
        }
    }

    /**
     * Truncates sliderHeight to an int and adds 3 px. For example, 8.7 gives 11.
     */
    public int getSingleWidth() {
        return (int) options.sliderHeight + 3;
    }

    public final int getTotalWidth() {
        // Adds 6 px. For example, itemWidth 20, itemHeight 10, space 5 and count 3 give 20 + 10 + 20 + 6 =
        // 56. With count 1 this is itemWidth + 6.
        return (int) (itemWidth + options.space * (options.count - 1) + itemHeight * (options.count - 1)) + 6;
    }

    @Override
    public IndicatorSize onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The larger of the two sizes becomes itemWidth and the smaller becomes itemHeight. For
        // example, normalSize 8 and selectedSize 20 give itemWidth 20 and itemHeight 8. The same
        // measureResult object is returned on every call, so callers share it.
        itemWidth = RangesKt.coerceAtLeast(options.normalSize, options.selectedSize);
        itemHeight = RangesKt.coerceAtMost(options.normalSize, options.selectedSize);
        // When orientation is 1, the single and total extents swap between width and height.
        if (options.orientation == 1) {
            IndicatorSize measureResult = this.measureResult;
            measureResult.width = getSingleWidth();
            measureResult.height = getTotalWidth();
        } else {
            IndicatorSize measureResult2 = this.measureResult;
            measureResult2.width = getTotalWidth();
            measureResult2.height = getSingleWidth();
        }
        return this.measureResult;
    }
}
