package app.splash.ads;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.ralledor.green.vpn.module.splash.Splash2Host;

/**
 * Splash ad callback: closing the ad moves straight to home with no delay; load failure and load
 * success are ignored.
 */
public final class Splash2AdCallback implements AdCallback {
    public final Splash2Host owner;

    public Splash2AdCallback(Splash2Host splash2Host) {
        this.owner = splash2Host;
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdClosed() {
        this.owner.activity.actionToHome(0L);
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdFailedToLoad(AdException adException) {
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdLoaded() {
    }
}
