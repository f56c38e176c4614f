/*
 * Presents an interstitial in place of an app-open ad by wrapping an InterAdGG2 built from the
 * same context, ad unit and position. Loading, availability, showing and the listener all pass
 * straight to that inner ad, so callbacks come from its interstitial flow.
 */
package com.common.ads.ad.google;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.BaseOpenAd;

/**
 * gg  开屏代码广告
 */
public final class OpAdGGInter extends BaseOpenAd {

    private final String adId;

    private final Context context;

    /**
     * Created once in the constructor and used for every call; it holds its own copy of
     * positionId.
     */
    private final InterAdGG2 interAd;

    private String positionId;

    public OpAdGGInter(final Context context, final String adId, final String positionId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        this.context = context;
        this.adId = adId;
        this.positionId = positionId;
        this.interAd = new InterAdGG2(context, adId, positionId);
    }

    public final String getAdId() {
        return this.adId;
    }

    @Override
    public AdCallback getAdListener() {
        return this.interAd.getAdListener();
    }

    public final Context getContext() {
        return this.context;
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
    public void setAdListener(final AdCallback adCallback) {
        this.interAd.setAdListener(adCallback);
    }

    /**
     * Changes only this wrapper's field; the inner ad keeps the position it was built with and
     * records its statistics under that one.
     */
    public final void setPositionId(final String positionId) {
        Intrinsics.checkNotNullParameter(positionId, "<set-?>");
        this.positionId = positionId;
    }

    @Override
    public void show(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.interAd.show(activity);
    }
}
