package app.config;

import android.annotation.SuppressLint;
import android.app.Application;

/** App-wide state: the Application, the one debug flag and the title's tap counter. */
public final class AppConfig {
    /**
     * The field is typed as Application, so this static reference cannot keep an Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application app;
    public static boolean debug;
    public static long lastClickTime;
    public static int clickCount;

    private AppConfig() {
    }
}
