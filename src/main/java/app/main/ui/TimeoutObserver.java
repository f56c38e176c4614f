/*
 * Forwards each timeout value published to this Observer to the VPN state service as its user
 * timeout.
 */
package app.main.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.freetech.vpn.logic.VpnStateService;

public final class TimeoutObserver implements Observer<Integer> {
    public final VpnStateService service;

    public TimeoutObserver(VpnStateService vpnStateService) {
        this.service = vpnStateService;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        Integer it = num;
        VpnStateService vpnStateService = this.service;
        // A null emission fails this check before it reaches intValue unboxing.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        vpnStateService.setUserTimeout(it.intValue());
    }
}
