/*
 * Listens to one Facebook interstitial ad while it loads. Each event builds a message that debug
 * builds log and, on the main thread, show as a long toast. A successful load also appends the ad
 * to VpnInterAdLoader.resultAd.
 */
package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.facebook.InterAdFB;

import app.config.AppConfig;

public final class FbInterAdCallback implements AdCallback {
  public final InterAdFB ad;
  public FbInterAdCallback(InterAdFB inter) {
    this.ad= inter;
  }

  @Override
  public void onAdClosed() {
    String text = "fb inter ad  closed ---";
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      // Toasts must be shown from the main thread, so on any other thread this check skips the
      // toast and only the log line remains.
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }

  @Override
  public void onAdFailedToLoad(AdException adException) {
    String text = "fb inter ad load error --- " + (adException != null? adException.getMessage(): null);
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }

  @Override
  public void onAdLoaded() {
    String text = "fb inter ad load success ---";
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
    // The ad is added only here, so resultAd holds only ads that reported a successful load; a
    // failed load leaves the list unchanged.
    VpnInterAdLoader.resultAd.add(this.ad);
  }
}
