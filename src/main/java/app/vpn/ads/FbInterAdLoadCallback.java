/*
 * Reports load events for one Facebook interstitial ad with the same debug log and toast handling
 * as the other callbacks. A successful load hands the ad to InterAdLoader.loadedAds rather than to
 * the VPN result list.
 */
package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.facebook.InterAdFB;

import app.config.AppConfig;

public final class FbInterAdLoadCallback implements AdCallback {
  public final InterAdFB ad;
  public FbInterAdLoadCallback(InterAdFB fb) {
    this.ad= fb;
  }

  @Override
  public void onAdClosed() {
    String text = "fb inter ad  closed ---";
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      // This looper comparison keeps the toast off background threads; without it a callback
      // delivered off the main thread could not show the toast.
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
    // Failures never reach this line, so loadedAds collects only ads that finished loading.
    InterAdLoader.loadedAds.add(this.ad);
  }
}
