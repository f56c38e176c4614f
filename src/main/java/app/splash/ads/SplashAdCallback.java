/*
 * Acts as the ad callback for the first splash screen. Closing the ad moves to home with no delay,
 * and a successful load does nothing. A load failure builds a message from the exception's text,
 * which may be null, and only in debug builds passes it to the logging helper and possibly shows
 * it as a toast.
 */
package app.splash.ads;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import app.util.LogUtil;
import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.ralledor.green.vpn.module.splash.SplashActivity;

public final class SplashAdCallback implements AdCallback {
    public final SplashActivity owner;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.owner = splashActivity;
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdClosed() {
        this.owner.actionToHome(0L);
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdFailedToLoad(AdException adException) {
        StringBuilder r = new StringBuilder(" ad load error --- ");
        r.append(adException != null ? adException.getMessage() : null);
        r.append(" --- ");
        String sb = r.toString();
        Intrinsics.checkNotNullParameter(sb, "text");
        if (AppConfig.debug) {
            Object logFormat = LogUtil.logFormat("log: ", sb, "T");
            // The toast appears only when the helper's return value equals the current thread's
            // Looper. Looper.myLooper returns null on a thread that has none.
            if (Intrinsics.areEqual(logFormat, Looper.myLooper())) {
                Application application = AppConfig.app;
                if (application != null) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(application, sb, 1).show();
                } else {
                    // If the application context has not been set, this throws instead of showing
                    // the toast.
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
            }
        }
    }

    @Override // com.common.ads.ad.AdCallback
    public void onAdLoaded() {
    }
}
