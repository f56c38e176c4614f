/*
 * Works like InterAdCallback: closing the ad or a failed load runs the stored Runnable and then
 * detaches the listener. Loading alone only reports. Each of the three events also writes a log
 * line under the tag "aaa" that is independent of the debug flag, so the flow stays traceable in
 * any build.
 */
package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;

import app.config.AppConfig;

public final class InterAdCloseCallback implements AdCallback {
  public final Runnable callback;
  public final BaseInterAd ad;
  public InterAdCloseCallback(Runnable runnable, BaseInterAd baseInterAd) {
    this.callback= runnable;
    this.ad= baseInterAd;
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
    // Running the continuation on close means the caller resumes only after the user dismisses the
    // ad, not when it appears.
    this.callback.run();
    this.ad.setAdListener(null);
    Log.e("aaa", "onAdClosed: VPN connected closed");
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
    // This failure line is written even with debug off. The Runnable still runs afterwards, so a
    // load error never blocks the caller's flow.
    Log.e("aaa", "onAdClosed: VPN connected inter ad error --- " + (adException != null? adException.getMessage(): null));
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
    // Loading runs neither the Runnable nor a detach, so the callback stays attached until a close
    // or failure arrives.
    Log.e("aaa", "onAdClosed: VPN connected inter ad success ---");
  }
}
