/*
 * Requests one Google native ad and renders it into a caller-supplied container through a template
 * view. load builds an AdLoader whose native-ad listener stores the ad in ggNativeAd. Its
 * AdListener reports failure, success and clicks to the listener inherited from BaseNativeAd and
 * to Statistical. show records the container, adds a template bound to the stored ad and makes the
 * container visible. A later click may hide that container again when Statistical reports the
 * placement unavailable. ggNativeAd is only set by a load, so show hands the template a non-null
 * ad only after a load has delivered one.
 */
package com.common.ads.ad.google;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.config.AppConfig;
import app.util.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.base.BaseNativeAd;
import com.common.ads.nativeview.TemplateView;
import com.common.ads.nativeview.TemplateView2;
import com.common.ads.statistic.Statistical;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * google 信息流广告
 * type 为 0 时使用 TemplateView，其他使用 TemplateView2
 */
public final class NativeAdGG extends BaseNativeAd {

    /**
     * Ad unit id given to AdLoader and also sent with click and show statistics.
     */
    private final String adId;

    private final Context context;

    /**
     * Container from the most recent show call; it stays null until show runs, so a click before
     * that hides nothing.
     */
    private ViewGroup container;

    /**
     * Written by the native-ad listener and read by onAdLoaded and show; a later load replaces it.
     */
    private NativeAd ggNativeAd;

    private String positionId;

    /**
     * Read only at show time, so calling setType between load and show changes which template is
     * used.
     */
    private int type;

    public NativeAdGG(final Context context, final String adId, final String positionId, final int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        this.context = context;
        this.adId = adId;
        this.positionId = positionId;
        this.type = type;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getPositionId() {
        return this.positionId;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void load() {
        // Counted before the request, so failed loads still count as requests.
        Statistical.INSTANCE.gGRequest(this.positionId);
        if (AppConfig.debug) {
            if (Intrinsics.areEqual(LogUtil.logFormat("log: ", "native_ad: request", "T"), Looper.myLooper())) {
                Application application = AppConfig.app;
                if (application != null) {
                    Toast.makeText(application, "native_ad: request", 1).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            }
        }
        // Each call builds a fresh AdLoader with a default request; calls are not deduplicated.
        new AdLoader.Builder(this.context, this.adId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {
                // Only stores the ad; listener notification is left to AdListener.onAdLoaded
                // below.
                NativeAdGG.this.ggNativeAd = nativeAd;
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Statistical statistical = Statistical.INSTANCE;
                statistical.gGClick(NativeAdGG.this.getPositionId(), NativeAdGG.this.getAdId());
                // Every click is recorded first; then, if Statistical says this placement may no
                // longer serve, the whole container is hidden, not just the template.
                if (!statistical.isAvailableByGGNative(NativeAdGG.this.getPositionId(), NativeAdGG.this.getAdId())) {
                    ViewGroup container = NativeAdGG.this.container;
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError loadAdError) {
                StringBuilder sb = new StringBuilder();
                sb.append("native_ad: failed to load: ");
                Integer num = null;
                // loadAdError is treated as nullable here: a null error appends the text 'null'
                // for both message and code rather than throwing.
                sb.append(loadAdError == null ? null : loadAdError.getMessage());
                sb.append(", code: ");
                if (loadAdError != null) {
                    num = Integer.valueOf(loadAdError.getCode());
                }
                sb.append(num);
                String message = sb.toString();
                if (AppConfig.debug) {
                    if (Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        Toast.makeText(application, message, 1).show();
                    }
                }
                AdCallback adCallback = NativeAdGG.this.getAdListener();
                if (adCallback != null) {
                    // The AdException message is null when the error itself is null.
                    adCallback.onAdFailedToLoad(new AdException(loadAdError == null ? null : loadAdError.getMessage()));
                }
            }

            @Override
            public void onAdLoaded() {
                // ggNativeAd may be null here; the adapter-name step is then skipped, but load
                // success is still reported.
                NativeAd nativeAd = NativeAdGG.this.ggNativeAd;
                if (nativeAd != null) {
                    ResponseInfo responseInfo = nativeAd.getResponseInfo();
                    if (responseInfo != null) {
                        String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                        if (mediationAdapterClassName != null) {
                            String str = mediationAdapterClassName;
                            int length = str.length();
                            // Text after the last dot of the adapter class name, or the whole name
                            // when there is no dot (lastIndexOf gives -1, so the start is 0).
                            String substring = str.substring(str.lastIndexOf(".") + 1, length);
                            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                            Intrinsics.checkNotNullParameter("open source: " + substring, "text");
                        }
                    }
                }
                if (AppConfig.debug) {
                    if (Intrinsics.areEqual(LogUtil.logFormat("log: ", "native_ad: loaded", "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application != null) {
                            Toast.makeText(application, "native_ad: loaded", 1).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                    }
                }
                // Load statistics are recorded before the listener runs, so a listener that shows
                // the ad at once logs load before show.
                Statistical.INSTANCE.gGLoad(NativeAdGG.this.getPositionId());
                AdCallback adCallback = NativeAdGG.this.getAdListener();
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdOpened() {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public final void setPositionId(final String positionId) {
        Intrinsics.checkNotNullParameter(positionId, "<set-?>");
        this.positionId = positionId;
    }

    public final void setType(final int type) {
        this.type = type;
    }

    public /* synthetic */ NativeAdGG(Context context, String adId, String positionId, int type, int mask, DefaultConstructorMarker marker) {
        // When bit 8 of mask is set the type argument is ignored and 0 is used, so show picks
        // TemplateView; for example mask 8 with type 5 still yields 0.
        this(context, adId, positionId, (mask & 8) != 0 ? 0 : type);
    }

    @Override
    public void show(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        if (AppConfig.debug) {
            if (Intrinsics.areEqual(LogUtil.logFormat("log: ", "native_ad: show", "T"), Looper.myLooper())) {
                Application application = AppConfig.app;
                if (application != null) {
                    Toast.makeText(application, "native_ad: show", 1).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            }
        }
        // Show is counted before the view is built, even when ggNativeAd is still null.
        Statistical.INSTANCE.gGShow(this.positionId, this.adId);
        // Saved so a later click can hide this container.
        this.container = viewGroup;
        if (this.type == 0) {
            TemplateView templateView = new TemplateView(this.context);
            viewGroup.addView(templateView);
            templateView.setNativeAd(this.ggNativeAd);
        } else {
            TemplateView2 templateView2 = new TemplateView2(this.context);
            viewGroup.addView(templateView2);
            templateView2.setNativeAd(this.ggNativeAd);
        }
        // Undoes a GONE set by an earlier click.
        viewGroup.setVisibility(View.VISIBLE);
    }
}
