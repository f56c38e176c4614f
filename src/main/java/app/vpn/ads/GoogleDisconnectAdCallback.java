/*
 * Callback for one Google interstitial ad that logs and toasts its events in debug builds. The
 * failure and success messages carry a fixed label and the ad id. A successful load places the ad
 * into AdHolder.loadedAds.
 */
package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.google.InterAdGG2;

import app.config.AppConfig;

public final class GoogleDisconnectAdCallback implements AdCallback {
  public final InterAdGG2 ad;
  public GoogleDisconnectAdCallback(InterAdGG2 inter) {
    this.ad= inter;
  }

  @Override
  public void onAdClosed() {
    String text = "google inter ad  closed ---";
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }

  @Override
  public void onAdFailedToLoad(AdException adException) {
    // Adding the char ' ' to a String appends a trailing space; getAdId() is read on every
    // failure, so the ad passed to the constructor must be non-null.
    String text = "google inter ad load error --- " + (adException != null? adException.getMessage(): null)
        + "  VPN 断开链接时  插屏广告先请求 id --------  " + this.ad.getAdId() + ' ';
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }

  @Override
  public void onAdLoaded() {
    String text = "google inter ad load success --- VPN 断开链接时  插屏广告先请求 id --------  " + this.ad.getAdId() + ' ';
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
    // Only a successful load reaches this line; a failure leaves AdHolder.loadedAds unchanged.
    AdHolder.loadedAds.add(this.ad);
  }
}
