/*
 * Tracks one Google interstitial ad created by VpnInterAdLoader. Each event is logged and toasted
 * in debug builds, and the messages carry the ad id. Only a successful load puts the ad into
 * VpnInterAdLoader.resultAd, where it becomes available for display.
 */
package app.vpn.ads;

import android.util.Log;
import android.os.Looper;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.google.InterAdGG2;

import app.config.AppConfig;

public final class GgInterAdCallback implements AdCallback {
  public final InterAdGG2 ad;
  public GgInterAdCallback(InterAdGG2 inter) {
    this.ad= inter;
  }

  @Override
  public void onAdClosed() {
    String text = "gg inter ad  closed ---";
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }

  @Override
  public void onAdFailedToLoad(AdException adException) {
    // The message includes both the exception's message and its toString(), each guarded against a
    // null exception, plus the ad id, so a failure can be traced to its unit.
    String text = "gg inter ad load error --- " + (adException != null? adException.getMessage(): null) + "---"
        + (adException != null? adException.toString(): null)
        + "   VPN 链接成功返回页的插页广告 id --------  " + this.ad.getAdId();
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }

  @Override
  public void onAdLoaded() {
    String text = "gg inter ad load success ---  VPN 链接成功返回页的插页广告 id --------  " + this.ad.getAdId();
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
    // The ad is appended only after a successful load; nothing here removes entries, so clearing
    // is left to the loader's next run.
    VpnInterAdLoader.resultAd.add(this.ad);
  }
}
