// Stand-in for the rating-star widget: five circles, a tap fills up to the tapped one and tells the listener.
package com.akin.cleaner.hrratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HrRatingBar extends View {
    public static class a {
        public void onRatingChanged(int rating) {
        }
    }

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int starSize;
    private int rating;
    private a listener;

    public HrRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = (int) (32 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFC107);
        paint.setStrokeWidth(starSize / 16f);
    }

    public void setRatingChangeListener(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(starSize * STARS, widthMeasureSpec), resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STARS; i++) {
            paint.setStyle(i < rating ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rating = Math.max(1, Math.min(STARS, (int) (event.getX() * STARS / getWidth()) + 1));
            invalidate();
            if (listener != null) {
                listener.onRatingChanged(rating);
            }
            performClick();
        }
        return true;
    }
}
