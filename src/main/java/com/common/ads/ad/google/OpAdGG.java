/*
 * Loads, caches and shows a Google app-open ad, and treats a cached ad as usable for four hours
 * after it loaded. loadAd returns early with onAdLoaded when a usable ad is cached. Otherwise it
 * records a request and starts an asynchronous load, whose callback stores the ad and its load
 * time before notifying the listener from BaseOpenAd. show attaches a full-screen callback that
 * turns both dismissal and show failure into onAdClosed, then plays the cached ad and clears it,
 * so the next show needs a fresh load. Statistical receives request, load and show events keyed by
 * positionId.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.Toast;

import app.config.AppConfig;
import app.util.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseOpenAd;
import com.common.ads.statistic.Statistical;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class OpAdGG extends BaseOpenAd {

    /**
     * Ad unit id for each load request; also sent with show statistics.
     */
    private final String adId;

    /**
     * Cached ad; cleared by show, since a shown ad cannot be shown again.
     */
    private AppOpenAd appOpenAd;

    private final Context context;

    /**
     * Wall-clock time in milliseconds of the last successful load; it is 0 until then, which on
     * its own makes the age check fail.
     */
    private long loadTime;

    private String positionId;

    public /* synthetic */ OpAdGG(Context context, String adId, String positionId, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the adId argument is replaced by the fixed id on this line;
        // positionId is always taken as given.
        this(context, (mask & 2) != 0 ? "ca-app-pub-3940256099942544/3419835294" : adId, positionId);
    }

    private final boolean wasLoadTimeLessThanNHoursAgo(final long hours) {
        // Age check in milliseconds: for hours 4 the limit is 4 × 3,600,000 = 14,400,000, so an ad
        // loaded 3 hours ago (10,800,000 ms) passes and one loaded 5 hours ago (18,000,000 ms)
        // fails. A clock moved backwards gives a negative age, which passes.
        return System.currentTimeMillis() - this.loadTime < DateUtils.HOUR_IN_MILLIS * hours;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final AppOpenAd getAppOpenAd() {
        return this.appOpenAd;
    }

    public final Context getContext() {
        return this.context;
    }

    public final long getLoadTime() {
        return this.loadTime;
    }

    public final String getPositionId() {
        return this.positionId;
    }

    @Override
    public boolean isAvailable() {
        // Both conditions are needed: an ad older than four hours counts as unavailable even
        // though it is still held, and loadAd then fetches a new one over it.
        return this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4L);
    }

    @Override
    public void loadAd() {
        // A usable cached ad is reported as loaded without a new request or request statistics;
        // when no listener is set, nothing happens at all.
        if (isAvailable()) {
            AdCallback adCallback = getAdListener();
            if (adCallback != null) {
                adCallback.onAdLoaded();
                return;
            }
            return;
        }
        Statistical.INSTANCE.gGRequest(this.positionId);
        if (AppConfig.debug) {
            if (Intrinsics.areEqual(LogUtil.logFormat("log: ", "open_ad: request", "T"), Looper.myLooper())) {
                Application application = AppConfig.app;
                if (application != null) {
                    Toast.makeText(application, "open_ad: request", 1).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            }
        }
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                AdCallback adCallback2 = OpAdGG.this.getAdListener();
                if (adCallback2 != null) {
                    // The listener hears the failure before the debug message is built.
                    adCallback2.onAdFailedToLoad(new AdException(loadAdError.getMessage()));
                }
                String message = "open_ad: error: " + loadAdError.getMessage() + ", code: " + loadAdError.getCode();
                if (AppConfig.debug) {
                    if (Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                        Application application2 = AppConfig.app;
                        if (application2 != null) {
                            Toast.makeText(application2, message, 1).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                String substring;
                Intrinsics.checkNotNullParameter(appOpenAd, "p0");
                super.onAdLoaded(appOpenAd);
                ResponseInfo responseInfo = appOpenAd.getResponseInfo();
                Intrinsics.checkNotNullExpressionValue(responseInfo, "p0.responseInfo");
                String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                Intrinsics.checkNotNullExpressionValue(mediationAdapterClassName, "s");
                int length = mediationAdapterClassName.length();
                // Keeps only the text after the last dot of the adapter name, or the whole name
                // when it has no dot.
                substring = mediationAdapterClassName.substring(mediationAdapterClassName.lastIndexOf(".") + 1, length);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                Intrinsics.checkNotNullParameter("open source: " + substring, "text");
                // The ad and its time are stored before the listener is told, so a listener that
                // calls isAvailable or show from onAdLoaded sees the new ad.
                OpAdGG.this.setAppOpenAd(appOpenAd);
                OpAdGG.this.setLoadTime(System.currentTimeMillis());
                AdCallback adCallback2 = OpAdGG.this.getAdListener();
                if (adCallback2 != null) {
                    adCallback2.onAdLoaded();
                }
                // Load statistics are recorded after the listener returns, so anything the
                // listener triggers at once is logged before this load event.
                Statistical.INSTANCE.gGLoad(OpAdGG.this.getPositionId());
                if (AppConfig.debug) {
                    if (Intrinsics.areEqual(LogUtil.logFormat("log: ", "open_ad: loaded", "T"), Looper.myLooper())) {
                        Application application2 = AppConfig.app;
                        if (application2 != null) {
                            Toast.makeText(application2, "open_ad: loaded", 1).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                    }
                }
            }
        };
        // The load is asynchronous; loadAd returns before either callback runs.
        AppOpenAd.load(this.context, this.adId, new AdRequest.Builder().build(), 1, appOpenAdLoadCallback);
    }

    /**
     * Called by the load callback; it sets only the ad, not loadTime.
     */
    public final void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public final void setLoadTime(final long loadTime) {
        this.loadTime = loadTime;
    }

    public final void setPositionId(final String positionId) {
        Intrinsics.checkNotNullParameter(positionId, "<set-?>");
        this.positionId = positionId;
    }

    public OpAdGG(final Context context, final String adId, final String positionId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        this.context = context;
        this.adId = adId;
        this.positionId = positionId;
    }

    @Override
    public void show(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A new callback is built on every show call and is attached only when an ad is cached.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                AdCallback adCallback = OpAdGG.this.getAdListener();
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                if (AppConfig.debug) {
                    if (Intrinsics.areEqual(LogUtil.logFormat("log: ", "open_ad: close", "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application != null) {
                            Toast.makeText(application, "open_ad: close", 1).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                AdCallback adCallback = OpAdGG.this.getAdListener();
                if (adCallback != null) {
                    // A show failure is reported as onAdClosed, so callers carry on as they would
                    // after a normal dismissal.
                    adCallback.onAdClosed();
                }
                String message = "open_ad: failed show: " + adError.getMessage() + "---" + adError;
                if (AppConfig.debug) {
                    if (Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application != null) {
                            Toast.makeText(application, message, 1).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                    }
                }
            }
        };
        // The callback is attached before show so that dismissal and failure events reach the
        // listener.
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
        AppOpenAd appOpenAd2 = this.appOpenAd;
        if (appOpenAd2 != null) {
            appOpenAd2.show(activity);
            // Clearing the ad makes isAvailable false, so the next loadAd requests a new ad. With
            // no cached ad, show does nothing and no listener callback fires.
            this.appOpenAd = null;
            Statistical.INSTANCE.gGShow(this.positionId, this.adId);
        }
    }
}
