/*
 * Handles a VPN state notification for the main screen. When the service reports CONNECTED, it
 * switches the connect control, stamps the time, and shows one interstitial picked from the
 * preloaded pool, attaching a task that runs after the ad closes or fails. If the pool is empty,
 * the task runs at once. Afterwards it always refreshes the activity's UI from the service's state
 * and error state, both of which are null if the service is unbound.
 */
package app.main.ui;

import app.vpn.ads.InterAdCloseCallback;
import app.vpn.ads.InterAdLoader;
import app.vpn.ads.VpnState;

import app.config.AppConfig;

import android.app.Activity;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.common.ads.Ad;
import com.common.ads.AdSdk;
import com.common.ads.ad.BaseInterAd;
import com.freetech.vpn.logic.VpnStateService;
import com.ralledor.green.vpn.module.main.MainActivity;
import com.ralledor.green.vpn.module.main.MainStateHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdTaskRunner;

public final class ShowAdThenUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainStateHandler owner;

    public ShowAdThenUpdateAction(MainStateHandler mainStateHandler) {
        super(0);
        this.owner = mainStateHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Intrinsics.checkNotNullParameter("notify event", "s");
        if (AppConfig.debug) {
            Log.e("T", "notify event");
        }
        VpnStateService.ErrorState errorState = null;
        VpnStateService vpnStateService = this.owner.activity.service;
        // A null service compares unequal to CONNECTED, so none of the ad work happens before the
        // service is bound.
        if ((vpnStateService != null ? vpnStateService.getState() : null) == VpnStateService.State.CONNECTED) {
            this.owner.activity.getVpnUi().showDisconnected();
            VpnState.lastUpdated = System.currentTimeMillis();
            Log.e("aaa", "onCreate: 链接成功");
            Activity activity = this.owner.activity;
            AdTaskRunner adTaskRunner = new AdTaskRunner(1, this);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(adTaskRunner, "runnable");
            Log.e("aaa", "showAd:  ----  调用了展示广告的方法 ---- " + InterAdLoader.loadedAds.size());
            if (!InterAdLoader.loadedAds.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                for (BaseInterAd baseInterAd : InterAdLoader.loadedAds) {
                    arrayList.add(Integer.valueOf(baseInterAd.getTypeRatio()));
                }
                // The ratio list is built by iterating the pool in order, so the chosen index
                // lines up position by position with InterAdLoader.loadedAds.
                int selectIndexBy = Ad.INSTANCE.selectIndexBy(arrayList);
                BaseInterAd baseInterAd2 = InterAdLoader.loadedAds.get(selectIndexBy);
                Intrinsics.checkNotNullExpressionValue(baseInterAd2, "resultAd[index]");
                BaseInterAd baseInterAd3 = baseInterAd2;
                Log.e("aaa", "showAd: " + baseInterAd3.getAdListener());
                // An interstitial shows once, so the picked ad leaves the pool; the task runs when
                // it closes or fails.
                InterAdLoader.loadedAds.remove(selectIndexBy);
                baseInterAd3.setAdListener(new InterAdCloseCallback(adTaskRunner, baseInterAd3));
                baseInterAd3.show(activity);
                List<Integer> anim = AdSdk.INSTANCE.getAnim();
                // The SDK's list gives the enter animation at index 0 and the exit animation at
                // index 1, matching overridePendingTransition's parameter order.
                activity.overridePendingTransition(anim.get(0).intValue(), anim.get(1).intValue());
            } else {
                // With no loaded ad, the follow-up task runs immediately on the calling thread.
                adTaskRunner.run();
            }
        }
        StringBuilder r2 = new StringBuilder("onCreate: ----  ");
        VpnStateService vpnStateService2 = this.owner.activity.service;
        r2.append(vpnStateService2 != null ? vpnStateService2.getState() : null);
        Log.e("aa", r2.toString());
        // State and error state are read afresh here rather than reusing the earlier CONNECTED
        // check, so the refresh reflects the service at this point.
        MainActivity mainActivity = this.owner.activity;
        VpnStateService vpnStateService3 = mainActivity.service;
        VpnStateService.State state = vpnStateService3 != null ? vpnStateService3.getState() : null;
        VpnStateService vpnStateService4 = this.owner.activity.service;
        if (vpnStateService4 != null) {
            errorState = vpnStateService4.getErrorState();
        }
        mainActivity.updateUIBy(state, errorState);
        return Unit.INSTANCE;
    }
}
