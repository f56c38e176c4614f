package app.vpn.ads;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.config.AppConfig;

import kotlin.jvm.internal.Ref;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.facebook.InterAdFB;

/**
 * Adds the loaded Facebook ad to AdHolder.loadedAds. It reads the ad from the shared holder, so
 * adHolder.element must already be set before a load can finish.
 */
public final class FbDisconnectAdCallback implements AdCallback {
    /**
     * This is read only in onAdLoaded, so the ad added is whatever element holds at that moment.
     */
    public final Ref.ObjectRef<BaseInterAd> adHolder;

    public FbDisconnectAdCallback(Ref.ObjectRef<BaseInterAd> adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdClosed() {
        // A close records nothing; only the debug log and the toast happen.
        if (AppConfig.debug) {
            Log.e("T", "log: fb inter ad  closed ---");
            // Toast only works on a thread with a Looper, so it is shown only on the main thread.
            // Other threads just log.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "fb inter ad  closed ---", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(AdException error) {
        // A null error still builds a message, which ends in "null".
        String text = "fb inter ad load error --- " + (error != null ? error.getMessage() : null);
        // Outside debug a load failure is silent and adds nothing to loadedAds.
        if (AppConfig.debug) {
            Log.e("T", "log: " + text);
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, text, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // The add below runs whether or not debug is on.
        if (AppConfig.debug) {
            Log.e("T", "log: fb inter ad load success ---");
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "fb inter ad load success ---", Toast.LENGTH_LONG).show();
            }
        }
        // This cast fails unless adHolder.element holds an InterAdFB. Entries stay until the next
        // loadInterAds clears the list.
        AdHolder.loadedAds.add((InterAdFB) adHolder.element);
    }
}
