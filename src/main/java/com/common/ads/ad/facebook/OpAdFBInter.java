/*
 * Adapts a Facebook interstitial to the BaseOpenAd contract by delegating loading, showing,
 * availability and the listener to a wrapped InterAdFB.
 */
package com.common.ads.ad.facebook;

import android.app.Activity;
import android.content.Context;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.BaseOpenAd;

public final class OpAdFBInter extends BaseOpenAd {
    private final InterAdFB interAd;
    private String positionId;

    public OpAdFBInter(Context context, String adId, String positionId) {
        this.positionId = positionId;
        this.interAd = new InterAdFB(context, adId, positionId);
    }

    /**
     * Listener calls go to the wrapped ad, so the AdCallback field inherited from BaseOpenAd stays
     * unused.
     */
    @Override
    public AdCallback getAdListener() {
        return this.interAd.getAdListener();
    }

    public final String getPositionId() {
        return this.positionId;
    }

    @Override
    public boolean isAvailable() {
        return this.interAd.isAvailable();
    }

    @Override
    public void loadAd() {
        this.interAd.loadAd();
    }

    @Override
    public void setAdListener(AdCallback adCallback) {
        this.interAd.setAdListener(adCallback);
    }

    /**
     * Changes only this copy; the wrapped InterAdFB keeps the constructor's positionId for its
     * statistics.
     */
    public final void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public void show(Activity activity) {
        this.interAd.show(activity);
    }
}
