/*
 * Adapts a no-argument Kotlin function to the VPN state service's listener interface, so that each
 * state change invokes that function.
 */
package app.main.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.freetech.vpn.logic.VpnStateService;

public final class FunctionStateListener implements VpnStateService.VpnStateListener {
    public final Function0 callback;

    public FunctionStateListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // com.freetech.vpn.logic.VpnStateService.VpnStateListener
    public final void stateChanged() {
        // The not-null check throws if the function returns null, while a function returning Unit
        // passes.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(), "invoke(...)");
    }
}
