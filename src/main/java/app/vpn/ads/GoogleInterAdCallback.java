/*
 * Google interstitial callback used by InterAdLoader. Besides the debug log and toast, failure and
 * success each write one more log line under the tag "aa", whether or not debug is on. A
 * successful load adds the ad to InterAdLoader.loadedAds.
 */
package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.google.InterAdGG2;

import app.config.AppConfig;

public final class GoogleInterAdCallback implements AdCallback {
  public final InterAdGG2 ad;
  public GoogleInterAdCallback(InterAdGG2 inter) {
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
    // This line is logged on every failure regardless of AppConfig.debug, and it reads the
    // exception's message with the same null guard as the debug text.
    Log.e("aa", "onAdLoaded: 加载失败  " + (adException != null? adException.getMessage(): null) + ' ');
    String text = "google inter ad load error --- " + (adException != null? adException.getMessage(): null)
        + "  VPN 链接时 插屏广告先请求 id --------  " + this.ad.getAdId() + ' ';
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
  }

  @Override
  public void onAdLoaded() {
    String text = "google inter ad load success --- VPN 成功 插屏广告先请求 id --------  " + this.ad.getAdId() + ' ';
    if (AppConfig.debug) {
      Log.e("T", "log: " + text);
      if (Looper.getMainLooper() == Looper.myLooper()) {
        Toast.makeText(AppConfig.app, text, 1).show();
      }
    }
    // This log also runs unconditionally, so a successful load is visible even in non-debug
    // builds.
    Log.e("aa", "onAdLoaded:  +++++++++++++++===== 加载成功");
    // The ad becomes available to InterAdLoader's users only after this append.
    InterAdLoader.loadedAds.add(this.ad);
  }
}
