/*
 * No-op AdCallback: each of the three events has an empty body, so subclasses override only what
 * they need.
 */
package com.common.ads.ad;

public class SimpleAdCallback implements AdCallback {
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(AdException adException) {
    }

    @Override
    public void onAdLoaded() {
    }
}
