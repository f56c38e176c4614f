/*
 * Handles a tap on a row in the free server list. The chosen entry is first stored as the current
 * server through VpnState, and then InterAd shows an ad. The follow-up action passed to that ad is
 * an AdActionRunner built from this listener and the chosen entry.
 */
package app.evnenix.click;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.inter.InterAd;
import com.ralledor.green.vpn.module.evnenix.VpnAdapter;
import com.ralledor.green.vpn.module.evnenix.VpnInfoData;
import com.ralledor.green.vpn.module.evnenix.fragment.FreeFragment;

import java.util.List;

import app.vpn.ads.VpnState;
import unnamed.AdActionRunner;

public final class FreeVpnClickListener implements VpnAdapter.OnItemClickListener {
    public final FreeFragment fragment;
    public final List<VpnInfoData> evneNix;

    public FreeVpnClickListener(FreeFragment fragment, List<VpnInfoData> evneNix) {
        this.fragment = fragment;
        this.evneNix = evneNix;
    }

    @Override
    public void onItemClick(VpnInfoData vpnInfoData) {
        Intrinsics.checkNotNullParameter(vpnInfoData, "vpnInfoData");
        Context context = fragment.getContext();
        // A detached fragment has no context, so the tap is dropped: the current server stays as
        // it was and no ad is shown.
        if (context != null) {
            VpnState.INSTANCE.setCurrentVpn(context, vpnInfoData);
            FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            InterAd.INSTANCE.showAd(activity, new AdActionRunner(0, this, vpnInfoData));
        }
    }
}
