/*
 * Shows one native ad inside a FrameLayout. initView inflates a template layout, chosen by the
 * gnt_template_type attribute, into this view, and findViews caches the child views by id.
 * setNativeAd then fills the headline, body, call-to-action and icon before handing the ad to the
 * NativeAdView. The ad is kept in nativeAd, so destroyNativeAd needs setNativeAd to have run
 * first.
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

public class TemplateView extends FrameLayout {
    public int templateType;

    private TextView primary;
    private TextView secondary;


    public Button callToActionView;

    private ImageView icon;

    public NativeAdView nativeAdView;

    public NativeAd nativeAd;

    /**
     * A view created in code is not inflated from XML, so onFinishInflate does not run and
     * findViews must be called here directly.
     */
    public TemplateView(Context context) {
        super(context);
        initView(context,null);
        findViews();
    }
    private void findViews()
    {
        // Each id must exist in the inflated template. A missing one leaves its field null, and
        // setNativeAd then throws when it uses that field.
        nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
        callToActionView = (Button) findViewById(R.id.cta);
        icon = (ImageView) findViewById(R.id.icon);
        primary = (TextView) findViewById(R.id.primary);
        secondary = (TextView) findViewById(R.id.secondary);

    }
    /**
     * Used by XML inflation; the child views are looked up later, in onFinishInflate.
     */
    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public TemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
            templateType = R.layout.ad_native_gg;
        }
        else
        {
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.TemplateView,
                    0, 0);

            try {
                // The attribute holds a layout reference, and ad_native_gg is used when it is
                // absent. Recycling in finally returns the TypedArray even if the read throws.
                templateType = styledAttributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.ad_native_gg);
            } finally {
                styledAttributes.recycle();
            }
        }

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the template's views as children of this view, which is what lets findViewById
        // in findViews reach them.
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

        // The call-to-action view is registered with the NativeAdView before setNativeAd, so the
        // SDK can treat taps on it as ad clicks.
        nativeAdView.setCallToActionView(callToActionView);

        callToActionView.setText(callToAction);


        // When the ad has no icon drawable, the icon view is left unchanged.
        if(nativeAd.getIcon()!=null && nativeAd.getIcon().getDrawable()!=null)
        {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }



        primary.setText(nativeAd.getHeadline());

        secondary.setText(nativeAd.getBody());


        nativeAdView.setNativeAd(nativeAd);

    }
}
