/*
 * Ties an interstitial ad to a continuation Runnable. When the ad is closed or fails to load, the
 * Runnable runs and the ad's listener is cleared. Either event lets the caller move on, whether or
 * not the ad was shown. A successful load only produces the debug log and toast.
 */
package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;

import app.config.AppConfig;

public final class InterAdCallback implements AdCallback {
  public final Runnable callback;
  public final BaseInterAd ad;
  public InterAdCallback(Runnable runnable, BaseInterAd ad) {
    this.callback= runnable;
    this.ad= ad;
  }

  @Override
  public void onAdClosed() {
    String text = "inter ad closed";
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
    // The continuation runs before the listener is cleared; if run() throws, the clearing step is
    // skipped and this callback stays attached.
    this.callback.run();
    // Setting the listener to null drops the ad's reference to this callback and its Runnable, so
    // a later event from the same ad no longer triggers the continuation.
    this.ad.setAdListener(null);
  }

  @Override
  public void onAdFailedToLoad(AdException adException) {
    String text = "inter ad error --- " + (adException != null? adException.getMessage(): null);
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
    this.callback.run();
    this.ad.setAdListener(null);
  }

  @Override
  public void onAdLoaded() {
    String text = "inter ad success ---";
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }
}
