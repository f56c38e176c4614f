/*
 * Singleton of shared ad settings: platform names, ad type codes and a default VPN type as
 * constants, plus two mutable process-wide values. These are a flag for loading ads through VPN
 * and a LiveData timeout that starts at 10.
 */
package com.common.ads;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class Constant {

    public static final Constant INSTANCE = new Constant();
    public static final String PROFILE = "profile";
    private static boolean isLoadAdByVpn;

    public static final String PLATFORM_GG = "google";
    public static final String PLATFORM_FB = "FB";
    public static final String DEFAULT_VPN_TYPE = "ikev2-eap";

    public static final String G_ID = "b01";

    public static final int TYPE_INTERSTITIAL = 3;
    public static final int TYPE_NATIVE = 5;
    /**
     * The field is static, so the setter replaces it for every caller. Observers still attached to
     * the old LiveData will not see values posted to the new one.
     */
    private static MutableLiveData<Integer> user_timeout = new MutableLiveData<>(10);

    public final MutableLiveData<Integer> getUser_timeout() {
        return user_timeout;
    }

    public final boolean isLoadAdByVpn() {
        return isLoadAdByVpn;
    }

    public final void setLoadAdByVpn(boolean loadAdByVpn) {
        isLoadAdByVpn = loadAdByVpn;
    }

    public final void setUser_timeout(MutableLiveData<Integer> user_timeout) {
        Intrinsics.checkNotNullParameter(user_timeout, "<set-?>");
        Constant.user_timeout = user_timeout;
    }


    private Constant() {
    }
}
