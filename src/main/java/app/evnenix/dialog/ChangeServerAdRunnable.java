/*
 * Shows an interstitial through the shared InterAd instance over the change-server activity,
 * handing it an AdTaskRunner tagged 6 that wraps this runnable.
 */
package app.evnenix.dialog;

import com.common.ads.inter.InterAd;
import com.ralledor.green.vpn.module.evnenix.ChangeServerActivity;

import unnamed.AdTaskRunner;

public final class ChangeServerAdRunnable implements Runnable {
    public final ChangeServerActivity activity;

    public ChangeServerAdRunnable(ChangeServerActivity changeServerActivity) {
        this.activity = changeServerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InterAd.INSTANCE.showAd(this.activity, new AdTaskRunner(6, this));
    }
}
