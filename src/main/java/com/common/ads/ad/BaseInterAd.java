/*
 * Abstract base for interstitial ads: subclasses supply loading, state checks and show, while this
 * class stores the AdCallback that subclasses notify and an integer typeRatio set by callers.
 */
package com.common.ads.ad;

import android.app.Activity;

public abstract class BaseInterAd {
    private AdCallback adListener;
    private int typeRatio;

    public abstract boolean isLoaded();

    public abstract boolean isLoading();

    public abstract void loadAd();

    public final AdCallback getAdListener() {
        return this.adListener;
    }

    public final int getTypeRatio() {
        return this.typeRatio;
    }

    public final void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }

    public abstract void show(Activity activity);

    public final void setTypeRatio(int typeRatio) {
        this.typeRatio = typeRatio;
    }
}
