package com.common.ads.ad.base;

import android.view.ViewGroup;

import com.common.ads.ad.AdCallback;

/**
 * Base for native ads: load first, then show into a container. The listener may be null.
 */
public abstract class BaseNativeAd {
    /**
     * This stays null until setAdListener is called, so subclasses that read it must allow for
     * null.
     */
    private AdCallback adListener;

    public abstract void load();

    /**
     * The base class does not check that load ran before show.
     */
    public abstract void show(ViewGroup container);

    public final AdCallback getAdListener() {
        return this.adListener;
    }

    public final void setAdListener(AdCallback adCallback) {
        this.adListener = adCallback;
    }
}
