/*
 * Binds each page of a BannerViewPager to one NativeAd.Image: every page inflates
 * item_banner_layout, and bindData puts the image's drawable into that layout's image view.
 */
package com.common.ads.nativeview;

import android.widget.ImageView;

import com.common.ads.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class MyBannerAdapter extends BaseBannerAdapter<NativeAd.Image> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_layout;
    }

    @Override
    public void bindData(BaseViewHolder<NativeAd.Image> holder,
                         NativeAd.Image data, int position, int pageSize) {
        ImageView imageView = holder != null ? (ImageView) holder.findViewById(R.id.image) : null;
        if (imageView != null) {
            // A null image sets a null drawable, which clears the view rather than keeping an
            // older picture.
            imageView.setImageDrawable(data != null ? data.getDrawable() : null);
        }
    }
}
