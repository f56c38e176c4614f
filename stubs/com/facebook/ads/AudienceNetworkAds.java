// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialize only marks the SDK ready; no network.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
