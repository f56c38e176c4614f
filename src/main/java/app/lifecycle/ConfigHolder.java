package app.lifecycle;

import app.SharedValueInitializer;
import app.ads.config.AdConfigEntity;

import x.a.b.b.l.h;

public abstract class ConfigHolder {
    public static final String getKey() {
        return (String) sharedKey.getValue();
    }

    public static final c0.d sharedKey;
    public static final c0.d sharedValue;

    public static AdConfigEntity adConfig;

    static {
        // Both lazy holders are created once in the static initializer, so getKey reads from
        // whatever SharedValueInitializer.KEY provides.
        sharedKey = h.W(SharedValueInitializer.KEY);
        sharedValue = h.W(SharedValueInitializer.VALUE);
    }
}
