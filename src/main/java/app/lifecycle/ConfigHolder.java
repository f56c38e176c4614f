package app.lifecycle;

import app.ads.config.AdConfigEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppInfoProvider;

public abstract class ConfigHolder {
    public static final String getKey() {
        return (String) sharedKey.getValue();
    }

    public static String headerValue() {
        return (String) versionName.getValue();
    }

    public static final Lazy sharedKey;
    public static final Lazy versionName;

    public static AdConfigEntity adConfig;

    static {
        // Both lazy holders are created once in the static initializer, so getKey reads from
        // whatever AppInfoProvider.packageName provides.
        sharedKey = LazyKt.lazy(AppInfoProvider.packageName);
        versionName = LazyKt.lazy(AppInfoProvider.versionName);
    }
}
