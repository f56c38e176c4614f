/*
 * Loads one Google rewarded ad and shows it later through a single shared instance. load calls
 * RewardedAd.load with a default AdRequest. On success, the callback stores the ad in the static
 * rewardAGGd. show reads that field, so it does nothing until a load has succeeded. A failed load
 * leaves any earlier ad in place, and show does not clear the field. In debug builds each event
 * can also raise a long toast.
 */
package com.common.ads.ad.google;

import app.config.AppConfig;
import app.util.LogUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAGG {
    public static final RewardAGG INSTANCE = new RewardAGG();
    /**
     * Set only by the load callback or by setRewardAGGd, and null until the first successful load.
     */
    private static RewardedAd rewardAGGd;

    private RewardAGG() {
    }

    public final RewardedAd getRewardAGGd() {
        return rewardAGGd;
    }

    /**
     * Returns at once and the result arrives later through the callback. A null context or adId is
     * rejected before any request is made.
     */
    public final void load(final Context context, String adId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        RewardedAd.load(context, adId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                String message = "RewardedAd load error --- " + loadAdError;
                // The toast needs AppConfig.debug and also needs the value from LogUtil.logFormat
                // to equal the current thread's Looper; otherwise the message is dropped. Duration
                // 1 is Toast.LENGTH_LONG.
                if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                    Application application = AppConfig.app;
                    // An unset AppConfig.app makes the Intrinsics call throw instead of passing
                    // null to Toast.
                    if (application == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    Toast.makeText(application, message, 1).show();
                }
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "p0");
                super.onAdLoaded(rewardedAd);
                // Each success overwrites the stored ad, so only the newest loaded ad can be
                // shown.
                RewardAGG.INSTANCE.setRewardAGGd(rewardedAd);
                String message = "RewardedAd load success --- " + rewardedAd;
                if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                    Application application = AppConfig.app;
                    if (application == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    Toast.makeText(application, message, 1).show();
                }
            }
        });
    }

    public final void setRewardAGGd(RewardedAd rewardedAd) {
        rewardAGGd = rewardedAd;
    }

    /**
     * With no stored ad nothing is shown and runnable never runs, so the caller gets no signal in
     * that case.
     */
    public final void show(final Activity activity, final Runnable runnable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        RewardedAd rewardedAd = rewardAGGd;
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Intrinsics.checkNotNullParameter(rewardItem, "p0");
                    String message = "Reward ---------- " + rewardItem;
                    if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        Toast.makeText(application, message, 1).show();
                    }
                    // Runs after the debug toast and only when the user earns the reward; closing
                    // the ad before that never reaches this line.
                    runnable.run();
                }
            });
        }
    }
}
