/*
 * Logs and shows a toast for each interstitial ad event, but only when AppConfig.debug is set. The
 * toast is shown only when the callback runs on the main looper thread; otherwise just the log
 * line is written. The failure text is built even when debug is off. If the error is null, the
 * text ends with the word null.
 */
package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.config.AppConfig;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;

public final class InterAdLogCallback implements AdCallback {
    @Override
    public void onAdClosed() {
        if (AppConfig.debug) {
            Log.e("T", "log: inter ad closed");
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "inter ad closed", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(AdException error) {
        String text = "inter ad error --- " + (error != null ? error.getMessage() : null);
        if (AppConfig.debug) {
            Log.e("T", "log: " + text);
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, text, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAdLoaded() {
        if (AppConfig.debug) {
            Log.e("T", "log: inter ad success ---");
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "inter ad success ---", Toast.LENGTH_LONG).show();
            }
        }
    }
}
