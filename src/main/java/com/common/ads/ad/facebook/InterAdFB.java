/*
 * Drives one Facebook Audience Network interstitial behind the BaseInterAd contract. loadAd sets
 * the loading flag, records a request statistic and attaches a fresh listener. That listener
 * clears the flag on load or error, records statistics and forwards onAdLoaded, onAdFailedToLoad
 * and onAdClosed to the stored AdCallback. show acts only once the SDK reports the ad loaded, then
 * applies the SDK's transition animation and records a show. Debug builds also log, and toast,
 * each step.
 */
package com.common.ads.ad.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.AdSdk;
import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.statistic.Statistical;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.config.AppConfig;

import java.util.List;

public final class InterAdFB extends BaseInterAd {
    private String adId;
    private InterstitialAd interstitialAdFB;
    /**
     * Set true by loadAd and cleared only by the listener's onAdLoaded or onError, so it stays
     * true while a request is pending.
     */
    private boolean loading;
    private String positionId;

    public InterAdFB(Context context, String adId, String positionId) {
        this.adId = adId;
        this.positionId = positionId;
        this.interstitialAdFB = new InterstitialAd(context, adId);
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getPositionId() {
        return this.positionId;
    }

    /**
     * Stricter than isLoaded: an ad the SDK has loaded but since invalidated counts as loaded yet
     * not available.
     */
    public final boolean isAvailable() {
        return this.interstitialAdFB.isAdLoaded() && !this.interstitialAdFB.isAdInvalidated();
    }

    @Override
    public boolean isLoaded() {
        return this.interstitialAdFB.isAdLoaded();
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public void loadAd() {
        // in debug builds: log, and toast when on the main thread
        if (AppConfig.debug) {
            Log.e("T", "log: " + "FB -> inter_ad: request");
            // Toasts need a looper thread, so they are shown only when called on the main thread;
            // the duration 1 is Toast.LENGTH_LONG.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "FB -> inter_ad: request", 1).show();
            }
        }
        Statistical.INSTANCE.fBRequest(this.positionId);
        this.loading = true;
        // A new listener is built for each request; it fetches the callback through getAdListener
        // when each event fires, so a callback set after loadAd still receives events.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                Statistical.INSTANCE.fBClick(InterAdFB.this.getPositionId(), InterAdFB.this.getAdId());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Statistical.INSTANCE.fBLoad(InterAdFB.this.getPositionId());
                InterAdFB.this.loading = false;
                if (AppConfig.debug) {
                    Log.e("T", "log: " + "FB -> inter_ad: load");
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Toast.makeText(AppConfig.app, "FB -> inter_ad: load", 1).show();
                    }
                }
                AdCallback adListener = InterAdFB.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                InterAdFB.this.loading = false;
                String text = "FB -> inter_ad: error: " + adError.getErrorMessage();
                if (AppConfig.debug) {
                    Log.e("T", "log: " + text);
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Toast.makeText(AppConfig.app, text, 1).show();
                    }
                }
                AdCallback adListener = InterAdFB.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new AdException(adError.getErrorMessage()));
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (AppConfig.debug) {
                    Log.e("T", "log: " + "FB -> inter_ad: dismiss");
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Toast.makeText(AppConfig.app, "FB -> inter_ad: dismiss", 1).show();
                    }
                }
                AdCallback adListener = InterAdFB.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Displays and impressions are not counted here; show() records the show statistic
            // itself.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        InterstitialAd interstitialAd = this.interstitialAdFB;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * adId here only feeds statistics; the SDK ad object keeps the adId given to the constructor,
     * so this does not change which placement loads.
     */
    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public void show(Activity activity) {
        // When the ad is not loaded the call does nothing and no callback fires, so callers should
        // check isLoaded first.
        if (this.interstitialAdFB.isAdLoaded()) {
            if (AppConfig.debug) {
                Log.e("T", "log: " + "FB -> inter_ad: show");
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    Toast.makeText(AppConfig.app, "FB -> inter_ad: show", 1).show();
                }
            }
            this.interstitialAdFB.show();
            List<Integer> anim = AdSdk.INSTANCE.getAnim();
            // getAnim must hold at least two entries: index 0 is the enter animation and index 1
            // the exit animation passed to overridePendingTransition.
            activity.overridePendingTransition(anim.get(0).intValue(), anim.get(1).intValue());
            Statistical.INSTANCE.fBShow(this.positionId, this.adId);
        }
    }
}
