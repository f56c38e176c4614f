package com.common.ads.ad;

/**
 * Events reported by an ad wrapper to its listener.
 */
public interface AdCallback {
    void onAdClosed();

    /**
     * The exception's message may be null, so implementations must handle that.
     */
    void onAdFailedToLoad(AdException adException);

    void onAdLoaded();
}
