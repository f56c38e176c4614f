/*
 * Shows a native ad like TemplateView, but its media is a swipeable BannerViewPager of the ad's
 * images. The default template is ad_native_gg2, and it reads the same TemplateView styleable
 * attribute. findViews caches only native_ad_view, cta and banner. primary, secondary and icon are
 * never assigned, and setNativeAd does not touch them. destroyNativeAd needs setNativeAd to have
 * run first, since it dereferences nativeAd.
 */
package com.common.ads.nativeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.ads.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zhpan.bannerview.BannerViewPager;

public class TemplateView2 extends FrameLayout {
    public int templateType;
    public Button callToActionView;
    public NativeAdView nativeAdView;
    public NativeAd nativeAd;

    private TextView primary;
    private TextView secondary;
    private BannerViewPager banner;

    private ImageView icon;

    /**
     * Code-created instances get no onFinishInflate call, so the views are looked up right after
     * inflating.
     */
    public TemplateView2(Context context) {
        super(context);
        initView(context,null);
        findViews();
    }
    private void findViews()
    {
        // These ids must exist in the chosen template; setNativeAd dereferences all three without
        // checks.
        nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
        callToActionView = (Button) findViewById(R.id.cta);

        banner = findViewById(R.id.banner);

    }

    /**
     * XML inflation path; the views are found in onFinishInflate.
     */
    public TemplateView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public TemplateView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public TemplateView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    public void destroyNativeAd(){
        nativeAd.destroy();
    }




    public void initView(Context context, AttributeSet attrs)
    {
        if(attrs==null)
        {
            templateType = R.layout.ad_native_gg2;
        }
        else
        {
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.TemplateView,
                    0, 0);

            try {
                // The attribute can point at another layout, but that layout still needs the
                // native_ad_view, cta and banner ids.
                templateType = styledAttributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.ad_native_gg2);
            } finally {
                styledAttributes.recycle();
            }
        }

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view with attachToRoot, so the template's views become its children.
        inflater.inflate(templateType, this);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        findViews();

    }

    public void setNativeAd(NativeAd nativeAd)
    {
        this.nativeAd=nativeAd;

        String callToAction = nativeAd.getCallToAction();

        // Registering the call-to-action view before setNativeAd lets the SDK attribute taps on it
        // to the ad.
        nativeAdView.setCallToActionView(callToActionView);

        callToActionView.setText(callToAction);




        /**
         * 可自定义轮播图样式
         */
        banner.setAdapter(new MyBannerAdapter());
        banner.setRoundCorner(5);
        // create builds one page per image in the ad's list, each bound by
        // MyBannerAdapter.bindData. The adapter and corner setting come before it so they apply to
        // those pages.
        banner.create(nativeAd.getImages());

        // Hands the ad to the NativeAdView last, after all of its views are filled and registered.
        nativeAdView.setNativeAd(nativeAd);

    }}
