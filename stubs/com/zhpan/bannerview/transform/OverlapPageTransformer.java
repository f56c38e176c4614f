// Stand-in for BannerViewPager's OverlapPageTransformer: side pages shrink, turn, fade and slide under the centre page.
package com.zhpan.bannerview.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class OverlapPageTransformer implements ViewPager2.PageTransformer {
    private final int orientation;
    private final float minScale;
    private final float unSelectedItemRotation;
    private final float unSelectedItemAlpha;
    private final float itemGap;

    public OverlapPageTransformer(int orientation, float minScale, float unSelectedItemRotation, float unSelectedItemAlpha, float itemGap) {
        this.orientation = orientation;
        this.minScale = minScale;
        this.unSelectedItemRotation = unSelectedItemRotation;
        this.unSelectedItemAlpha = unSelectedItemAlpha;
        this.itemGap = itemGap;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        float distance = Math.abs(offset);
        float scale = 1 - (1 - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - unSelectedItemAlpha) * distance);
        page.setTranslationZ(-distance);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setRotationY(-unSelectedItemRotation * offset);
            page.setTranslationX(-page.getWidth() * offset * (1 - scale) * 2 + itemGap * offset);
        } else {
            page.setRotationX(unSelectedItemRotation * offset);
            page.setTranslationY(-page.getHeight() * offset * (1 - scale) * 2 + itemGap * offset);
        }
    }
}
