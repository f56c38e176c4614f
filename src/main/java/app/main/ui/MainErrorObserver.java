/*
 * Reacts to an exception published to an androidx Observer. In debug builds it logs the exception.
 * It then makes the main screen show a service-unavailable error next to the current VPN state and
 * asks the activity's model to reload.
 */
package app.main.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.freetech.vpn.logic.VpnStateService;
import com.ralledor.green.vpn.module.main.MainActivity;
import com.ralledor.green.vpn.module.main.MainErrorHandler;

import app.config.AppConfig;

public final class MainErrorObserver implements Observer<Exception> {
    public final MainErrorHandler owner;

    public MainErrorObserver(MainErrorHandler owner) {
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Exception exc) {
        Exception it = exc;
        String s = "load vpn error: " + it;
        Intrinsics.checkNotNullParameter(s, "s");
        if (AppConfig.debug) {
            Log.e("T", s);
        }
        MainActivity mainActivity = this.owner.activity;
        VpnStateService vpnStateService = mainActivity.service;
        // The state is null while no service is bound, and the error state is fixed here rather
        // than read from the service.
        mainActivity.updateUIBy(vpnStateService != null ? vpnStateService.getState() : null, VpnStateService.ErrorState.SERVICE_UNAVAILABLE);
        this.owner.activity.getModel().reload();
    }
}
