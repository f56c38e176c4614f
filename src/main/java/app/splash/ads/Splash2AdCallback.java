/*
 * Acts as the ad callback for the second splash screen. Closing the ad sends the user home with no
 * delay, while load failures and successful loads are ignored, so only a closed ad causes
 * navigation here.
 */
package app.splash.ads;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.ralledor.green.vpn.module.splash.Splash2Activity;

public final class Splash2AdCallback implements AdCallback {
    public final Splash2Activity owner;

    public Splash2AdCallback(Splash2Activity splash2Activity) {
        this.owner = splash2Activity;
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdClosed() {
        this.owner.actionToHome(0L);
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdFailedToLoad(AdException adException) {
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdLoaded() {
    }
}
