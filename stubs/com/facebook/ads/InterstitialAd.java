// Stand-in for Facebook Audience Network's InterstitialAd: a load succeeds with a blank ad and show reports
// displayed, impression, then dismissed, all on the main looper; no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context and placement id are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Fixed false: ads here never expire, unlike the library's, which invalidate after a time.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        InterstitialAdListener l = listener;
        if (l == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> l.onInterstitialDisplayed(this));
        handler.post(() -> l.onLoggingImpression(this));
        handler.post(() -> l.onInterstitialDismissed(this));
    }

    public static final class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
