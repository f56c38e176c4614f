/*
 * Abstract base for open ads holding an AdCallback and an integer typeRatio; subclasses implement
 * loadAd and show.
 */
package com.common.ads.ad;

import android.app.Activity;

public abstract class BaseOpenAd {
    private AdCallback adListener;
    private int typeRatio;

    public abstract void loadAd();

    /**
     * The listener accessors are not final, so a subclass can route them elsewhere, as OpAdFBInter
     * does with its wrapped interstitial.
     */
    public AdCallback getAdListener() {
        return this.adListener;
    }

    public final int getTypeRatio() {
        return this.typeRatio;
    }

    public void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }

    /**
     * Defaults to true; subclasses override it to report real readiness.
     */
    public boolean isAvailable() {
        return true;
    }

    public abstract void show(Activity activity);

    public final void setTypeRatio(int typeRatio) {
        this.typeRatio = typeRatio;
    }
}
