package app.banner.indicator.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.banner.indicator.options.IndicatorOptions;

/**
 * Lays the items out in a row, the selected one itemWidth wide and the others itemHeight wide,
 * and hands each one's rectF to drawRect and drawRoundRect; a subclass overrides the shape it draws.
 */
public abstract class ShapeDrawer extends BaseIndicatorDrawer {
    public final RectF rectF = new RectF();

    public ShapeDrawer(IndicatorOptions indicatorOptions) {
        super(indicatorOptions);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = options.count;
        // Nothing is drawn for zero items, and a single item is drawn only when
        // isShowIndicatorOnlyOne is set.
        if (!(count > 1 || options.isShowIndicatorOnlyOne && count == 1)) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == options.currentPosition;
            float width = selected ? itemWidth : itemHeight;
            paint.setColor(selected ? options.selectedColor : options.normalColor);
            // With itemWidth 20, itemHeight 8 and space 4, item 1 selected of 3 gives lefts 0, 12
            // and 36.
            rectF.set(left, 0, left + width, options.sliderHeight);
            drawRect(canvas);
            // Both hooks are called for each item; a radius of half the height makes the ends
            // fully round.
            drawRoundRect(canvas, options.sliderHeight / 2, options.sliderHeight / 2);
            left += width + options.space;
        }
    }

    public void drawRect(Canvas canvas) {
    }

    public void drawRoundRect(Canvas canvas, float horizontalCornerRadius, float verticalCornerRadius) {
    }
}
