package app.util;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.config.AppConfig;

/** The debug log helper: logs, and toasts on the main thread, only while debug is on. */
public final class LogUtil {
    private LogUtil() {
    }

    /** Logs prefix + msg under tag and hands back the main looper, which callers compare with theirs. */
    public static Object logFormat(String prefix, String msg, String tag) {
        Log.e(tag, prefix + msg);
        return Looper.getMainLooper();
    }

    public static void log(String msg) {
        log(msg, false);
    }

    public static void log(String msg, boolean toast) {
        // With debug off nothing is logged. With it on, the message is logged, and it is toasted
        // only on the main thread when toast is true.
        if (AppConfig.debug && logFormat("log: ", msg, "T") == Looper.myLooper() && toast) {
            Toast.makeText(AppConfig.app, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
