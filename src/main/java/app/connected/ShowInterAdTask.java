/*
 * Shows one preloaded interstitial ad over the connected activity, or skips straight to the
 * follow-up step when none is loaded. The candidate pool is the shared VpnInterAdLoader.resultAd
 * list. Each call takes at most one ad out of that list. The follow-up step is wrapped in onDone,
 * which runs either directly or through the ad's listener.
 */
package app.connected;

import android.app.Activity;

import unnamed.AdTaskRunner;
import app.vpn.ads.InterAdCallback;
import app.vpn.ads.VpnInterAdLoader;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.Ad;
import com.common.ads.AdSdk;
import com.common.ads.ad.BaseInterAd;
import com.ralledor.green.vpn.module.connected.ConnectedActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShowInterAdTask implements Runnable {
    public final ConnectedActivity activity;

    public ShowInterAdTask(ConnectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity host = this.activity;
        // onDone is handed to InterAdCallback or run directly, so the follow-up step happens on
        // both the ad path and the empty path.
        AdTaskRunner onDone = new AdTaskRunner(0, this);
        Intrinsics.checkNotNullParameter(host, "activity");
        Intrinsics.checkNotNullParameter(onDone, "runnable");
        if (!VpnInterAdLoader.resultAd.isEmpty()) {
            // pick one of the loaded ads weighted by its ratio
            ArrayList<Integer> ratios = new ArrayList<>();
            Iterator<BaseInterAd> iterator = VpnInterAdLoader.resultAd.iterator();
            while (iterator.hasNext()) {
                ratios.add(Integer.valueOf(iterator.next().getTypeRatio()));
            }
            // The ratios were gathered in the list's own iteration order, so the returned index
            // addresses the same ad in resultAd.
            int index = Ad.INSTANCE.selectIndexBy(ratios);
            Object selected = VpnInterAdLoader.resultAd.get(index);
            Intrinsics.checkNotNullExpressionValue(selected, "resultAd[index]");
            BaseInterAd ad = (BaseInterAd) selected;
            // An interstitial shows once, so the picked ad leaves the pool; onDone runs when it
            // closes or fails.
            VpnInterAdLoader.resultAd.remove(index);
            ad.setAdListener(new InterAdCallback(onDone, ad));
            ad.show(host);
            // overridePendingTransition takes an enter animation then an exit animation, so the
            // list needs at least two entries.
            List<Integer> anim = AdSdk.INSTANCE.getAnim();
            host.overridePendingTransition(anim.get(0).intValue(), anim.get(1).intValue());
        } else {
            // With nothing loaded, the follow-up step runs synchronously in place of an ad.
            onDone.run();
        }
    }
}
