/*
 * Loads and shows a Google interstitial ad for one ad unit and reports each stage to Statistical
 * and to the listener held by BaseInterAd. loadAd sets the loading flag and starts an asynchronous
 * request. On failure the callback clears the flag and reports the error. On success it stores the
 * ad, notifies the listener and attaches a full-screen callback that forwards close and
 * show-failure events. show plays the stored ad once and drops it, so each display needs a new
 * loadAd call; isLoaded and isAvailable report whether an ad is waiting.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.config.AppConfig;
import app.util.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.AdSdk;
import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.statistic.Statistical;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

/**
 * google 插页广告
 */
public final class InterAdGG2 extends BaseInterAd {

    /**
     * Ad unit id passed to the SDK on every load and sent with show statistics.
     */
    private final String adId;

    private final Context context;

    /**
     * True from loadAd until either load callback runs; show does not touch it.
     */
    boolean loading;

    /**
     * Statistics key for request, load and show events; each event reads the current value, so
     * setPositionId affects events recorded after the change.
     */
    private String positionId;

    /**
     * Holds the loaded ad; null until onAdLoaded runs, and again once show has used it.
     */
    InterstitialAd interstitialAd;

    public InterAdGG2(final Context context, final String adId, final String positionId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        this.context = context;
        this.adId = adId;
        this.positionId = positionId;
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

    /**
     * Same null check as isLoaded; OpAdGGInter.isAvailable delegates here.
     */
    public final boolean isAvailable() {
        InterstitialAd interstitialAd = this.interstitialAd;
        return interstitialAd != null;
    }

    @Override
    public boolean isLoaded() {
        InterstitialAd interstitialAd = this.interstitialAd;
        boolean available = interstitialAd != null;
        return available;
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public void loadAd() {
        // The request is counted before the SDK call, so it is recorded even when the load later
        // fails.
        Statistical.INSTANCE.gGRequest(this.positionId);
        this.loading = true;
        // Calls are not deduplicated: a second call while loading issues another request, and
        // whichever onAdLoaded runs last leaves its ad in interstitialAd.
        InterstitialAd.load(this.context, this.adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                StringBuilder sb = new StringBuilder();
                sb.append(" inter  ad  load error --- ");
                sb.append(loadAdError.getMessage());
                sb.append(" -- ");
                sb.append(loadAdError.getCode());
                sb.append("---");
                sb.append(loadAdError);
                sb.append(" ---------    广告位代码  ");
                sb.append(InterAdGG2.this.getAdId());
                String message = sb.toString();
                // The toast appears only in debug builds, and this branch throws when
                // AppConfig.app was never set.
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
                InterAdGG2.this.loading = false;
                AdCallback adCallback = InterAdGG2.this.getAdListener();
                if (adCallback != null) {
                    // Loading is cleared first, so a listener that retries here keeps its new
                    // request marked as loading.
                    adCallback.onAdFailedToLoad(new AdException(loadAdError.getMessage()));
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                String substring;
                Intrinsics.checkNotNullParameter(interstitialAd, "p0");
                super.onAdLoaded(interstitialAd);
                ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                Intrinsics.checkNotNullExpressionValue(responseInfo, "p0.responseInfo");
                String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                Intrinsics.checkNotNullExpressionValue(mediationAdapterClassName, "s");
                int length = mediationAdapterClassName.length();
                // Keeps the text after the last dot of the adapter class name: 'x.y.Adapter' gives
                // 'Adapter'; with no dot lastIndexOf returns -1, so the start is 0 and the whole
                // name is kept.
                substring = mediationAdapterClassName.substring(mediationAdapterClassName.lastIndexOf(".") + 1, length);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                Intrinsics.checkNotNullParameter("open source: " + substring, "text");
                Statistical.INSTANCE.gGLoad(InterAdGG2.this.getPositionId());
                // Both fields are updated before the listener hears onAdLoaded, so a listener that
                // calls isLoaded or show inside that callback finds the ad ready.
                InterAdGG2.this.loading = false;
                InterAdGG2.this.interstitialAd = interstitialAd;
                AdCallback adCallback = InterAdGG2.this.getAdListener();
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                // The callback lives on the ad object itself, so clearing the field in show does
                // not detach it.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", "inter_ad: close", "T"), Looper.myLooper())) {
                            Application application = AppConfig.app;
                            if (application != null) {
                                Toast.makeText(application, "inter_ad: close", 1).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("app");
                                throw null;
                            }
                        }
                        // The listener is read at dismissal time, so a listener replaced after
                        // loading is the one told about the close.
                        AdCallback adCallback2 = InterAdGG2.this.getAdListener();
                        if (adCallback2 != null) {
                            adCallback2.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "p0");
                        super.onAdFailedToShowFullScreenContent(adError);
                        AdCallback adCallback2 = InterAdGG2.this.getAdListener();
                        if (adCallback2 != null) {
                            // Show failures reuse the listener's onAdFailedToLoad path and carry a
                            // fixed message in place of the SDK's.
                            adCallback2.onAdFailedToLoad(new AdException("展示失败"));
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append("onAdFailedToShowFullScreenContent: inter ad  展示失败 ----  ");
                        sb.append(adError.getCode());
                        sb.append("  ---- ");
                        sb.append(adError.getMessage());
                        String message = sb.toString();
                        Log.e("aaa", message);
                    }
                });
            }
        });
    }

    public final void setPositionId(final String positionId) {
        Intrinsics.checkNotNullParameter(positionId, "<set-?>");
        this.positionId = positionId;
    }

    @Override
    public void show(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // With no stored ad this does nothing: no show, no transition change and no statistics.
        if (this.interstitialAd != null) {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
            // isLoaded is false from here until another load succeeds, so callers must call loadAd
            // again before the next show.
            this.interstitialAd = null;
            // The first two entries of AdSdk's list are the enter and exit animations for
            // overridePendingTransition; a list with fewer than two entries throws
            // IndexOutOfBoundsException.
            List<Integer> anim = AdSdk.INSTANCE.getAnim();
            int intValue = anim.get(0).intValue();
            activity.overridePendingTransition(intValue, anim.get(1).intValue());
            // Show statistics carry both the position and the ad unit id, while request and load
            // carry only the position.
            Statistical.INSTANCE.gGShow(this.positionId, this.adId);
        }
    }
}
