/*
 * Draws a horizontal row of dot indicators on a Canvas: every dot first in the normal colour and
 * size, then a selected-state overlay chosen by options.indicatorStyle. All geometry comes from
 * IndicatorOptions plus the base drawer's itemWidth and itemHeight. Dots sit normalSize + space
 * apart, and every shape is shifted 3 pixels right and down. The overlay reflects currentPosition
 * and slideProgress as they are at each draw call.
 */
package app.banner.indicator.draw

import app.banner.indicator.options.IndicatorOptions
import android.graphics.Canvas
import android.graphics.RectF

class CircleIndicatorDrawer(
    indicatorOptions: IndicatorOptions
) : BaseIndicatorDrawer(indicatorOptions) {
    /**
     * Reused by the stretching style on every draw instead of allocating a rectangle per frame.
     */
    private val rectF = RectF()

    /**
     * Adds a 3-pixel margin on each side of itemWidth, matching the +3 offset applied to every
     * shape in draw.
     */
    override fun getSingleWidth() = itemWidth.toInt() + 6

    override fun draw(canvas: Canvas) {
        val count: Int = options.count
        //只有一个且未要求显示时不绘制
        if (!(count > 1 || options.isShowIndicatorOnlyOne && count == 1)) {
            return
        }

        val normalSize = options.normalSize
        paint.color = options.normalColor
        // Dot i is centred at (normalSize + space) * i + itemWidth / 2 + 3, so with normalSize 8
        // and space 4 the centres are 12 apart; the vertical centre uses itemWidth, not
        // itemHeight.
        for (i in 0 until count) {
            canvas.drawCircle(
                (normalSize + options.space) * i + itemWidth / 2f + 3,
                itemWidth / 2f + 3,
                normalSize / 2F,
                paint
            )
        }

        // Default overlay colour; styles 5 and 4 replace it with interpolated colours, and a style
        // value not matched below leaves only the normal dots.
        paint.color = options.selectedColor
        when (options.indicatorStyle) {
            // 选中圆点在两个位置之间平移
            0, 2 -> {
                val currentCx =
                    (normalSize + options.space) * options.currentPosition + itemWidth / 2f
                val nextCx =
                    itemWidth / 2f + (normalSize + options.space) * ((options.currentPosition + 1) % options.count)
                // Linear interpolation between neighbouring centres: with a step of 12 and
                // slideProgress 0.5 the dot sits 6 past the current one. The modulo maps the last
                // position's neighbour to index 0, so from the last dot it slides back leftwards
                // across the row.
                val selectedPosition: Float =
                    (nextCx - currentCx) * options.slideProgress + currentCx
                canvas.drawCircle(
                    selectedPosition + 3, itemWidth / 2f + 3,
                    options.selectedSize / 2f,
                    paint
                )
            }

            // 当前与下一个圆点颜色渐变
            5 -> {
                val position: Int = options.currentPosition
                val progress = options.slideProgress
                val coordinateX: Float =
                    (normalSize + options.space) * position + itemWidth / 2f
                // The current dot fades from selectedColor to normalColor as progress goes from 0
                // to 1; evaluating 1 - progress below makes the next dot fade the opposite way.
                paint.color = argbEvaluator?.evaluate(
                    progress,
                    options.selectedColor,
                    options.normalColor
                ) as Int
                canvas.drawCircle(
                    coordinateX + 3,
                    (itemWidth / 2f + 3),
                    options.normalSize / 2f,
                    paint
                )
                paint.color = argbEvaluator?.evaluate(
                    1 - progress,
                    options.selectedColor,
                    options.normalColor
                ) as Int
                // On the last position the partner dot is index 0, so the fade wraps to the start
                // of the row.
                val nextCoordinateX: Float = if (position == options.count - 1) {
                    (options.normalSize + options.space) * 0 + itemWidth / 2f
                } else {
                    coordinateX + options.space + options.normalSize
                }
                canvas.drawCircle(
                    nextCoordinateX + 3,
                    (itemWidth / 2f + 3),
                    options.selectedSize / 2f,
                    paint
                )
            }

            // 圆点大小与颜色同时渐变
            4 -> {
                val position: Int = options.currentPosition
                val cx: Float =
                    (normalSize + options.space) * position + itemWidth / 2f

                // At progress 1 the shrinking dot would equal the base dot, so it is skipped.
                if (options.slideProgress < 1) {
                    paint.color = argbEvaluator?.evaluate(
                        options.slideProgress,
                        options.selectedColor,
                        options.normalColor
                    ) as Int
                    // Radius runs from selectedSize / 2 at progress 0 down to normalSize / 2 at
                    // progress 1.
                    val log = options.selectedSize / 2f
                    canvas.drawCircle(
                        cx + 3, itemWidth / 2f + 3,
                        log - (log - options.normalSize / 2f) * options.slideProgress,
                        paint
                    )
                }

                // On the last position the growing dot is index 0, and its radius runs from
                // itemHeight / 2 to itemWidth / 2 instead of between the dot sizes.
                if (position == options.count - 1) {
                    paint.color = argbEvaluator?.evaluate(
                        options.slideProgress,
                        options.normalColor,
                        options.selectedColor
                    ) as Int
                    canvas.drawCircle(
                        itemWidth / 2f + 3,
                        (itemWidth / 2f + 3),
                        (itemWidth / 2f - itemHeight / 2f) * options.slideProgress + itemHeight / 2f,
                        paint
                    )
                } else if (options.slideProgress > 0) {
                    paint.color = argbEvaluator?.evaluate(
                        options.slideProgress,
                        options.normalColor,
                        options.selectedColor
                    ) as Int
                    // Centre of the next dot, one step of space + normalSize after cx.
                    val cx2 = ((normalSize + options.space) * position + itemWidth / 2f + options.space
                            + options.normalSize)

                    canvas.drawCircle(
                        cx2 + 3, itemWidth / 2f + 3,
                        options.normalSize / 2f +
                                (options.selectedSize / 2f - options.normalSize / 2f) * options.slideProgress,
                        paint
                    )
                }
            }

            // 圆角矩形随滑动拉伸
            3 -> {
                val progress = options.slideProgress
                val distance = options.space + normalSize
                val coordinateX: Float =
                    (normalSize + options.space) * options.currentPosition + itemWidth / 2f

                // While progress is below 0.5 only the right edge advances, by progress * distance
                // * 2 capped at distance; after that the left edge follows. With distance 12,
                // progress 0.25 gives right 6 and offsetWidth 0, and progress 0.75 gives
                // offsetWidth 6 and right 12.
                val offsetWidth = ((progress - 0.5f) * distance * 2.0f).coerceAtLeast(0f)
                val left = offsetWidth + coordinateX - options.normalSize / 2f
                val right = (progress * distance * 2.0f).coerceAtMost(distance) + coordinateX

                // At progress 0 the rect spans coordinateX ± normalSize / 2 with height
                // normalSize, the size of one normal dot; corner radius normalSize rounds its
                // ends.
                rectF.set(
                    left + 3,
                    3f,
                    options.normalSize / 2f + right + 3,
                    normalSize + 3
                )
                canvas.drawRoundRect(rectF, normalSize, normalSize, paint)
            }
        }
    }
}
