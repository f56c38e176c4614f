/*
 * Draws its image clipped to a circle. onMeasure stores the measured size and a radius of half the
 * shorter side. For a BitmapDrawable, onDraw builds a shader from the bitmap scaled to that size
 * and paints one circle centred in the view. Any other drawable, or none, is drawn normally by the
 * superclass and is not clipped.
 */
package com.ralledor.green.vpn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    /**
     * 绘制类
     */
    private Paint paint;

    /** 控件尺寸 **/
    private float width, height;

    /** 半径 **/
    private float radius;

    /**
     * Reused by every shader build; setScale overwrites its contents, so scaling never accumulates
     * across draws.
     */
    private Matrix matrix;

    public CircleImageView(Context context) {
        this(context,null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    /**
     * 初始着色器
     * @param bitmapDrawable DRAWABLE
     * @return BitmapShader
     */
    private BitmapShader initBitmapShader(BitmapDrawable bitmapDrawable) {
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // 着色器
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 获取需要缩放的值
        float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        // The larger ratio makes the bitmap cover the whole view: a 200x100 view and a 100x100
        // bitmap give max(2, 1) = 2, so the bitmap becomes 200x200 from its top-left corner, and
        // the radius-50 circle at (100, 50) shows x 50 to 150, y 0 to 100 of it.
        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);
        return bitmapShader;
    }



    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null == drawable) {
            super.onDraw(canvas);
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            // The shader is rebuilt on every draw, so a changed drawable or size shows on the next
            // draw.
            paint.setShader(initBitmapShader((BitmapDrawable) drawable));
            // 绘制圆
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        radius = Math.min(width, height) / 2;
    }
}
