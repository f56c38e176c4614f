/*
 * Wraps SharedPreferences behind one shared instance. init must run first, and every later call
 * opens the named file in private mode from the stored context. Calls that take no file name use
 * the file "default". Writes go through apply, so they are queued and their outcome is not
 * reported.
 */
package com.common.ads.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences access: a default file, and named files such as "vpn" and "vip". */
public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();
    private static final String DEFAULT = "default";
    /**
     * Null until init runs, so any get or put made before that fails inside sp with a
     * NullPointerException.
     */
    private Context context;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held by the singleton.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences sp(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp(DEFAULT).edit().putString(key, value).apply();
    }

    /**
     * The int overloads without a name forward to the named ones with DEFAULT. For example,
     * put("k", 1) writes k=1 to the file "default".
     */
    public void put(String key, int value) {
        put(DEFAULT, key, value);
    }

    public void put(String key, boolean value) {
        sp(DEFAULT).edit().putBoolean(key, value).apply();
    }

    public void put(String name, String key, int value) {
        sp(name).edit().putInt(key, value).apply();
    }

    public void put(String name, String key, long value) {
        sp(name).edit().putLong(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp(DEFAULT).getString(key, def);
    }

    public int getInt(String key, int def) {
        return getInt(DEFAULT, key, def);
    }

    public int getInt(String name, String key, int def) {
        return sp(name).getInt(key, def);
    }

    public long getLong(String name, String key, long def) {
        return sp(name).getLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp(DEFAULT).getBoolean(key, def);
    }
}
