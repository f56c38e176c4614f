/*
 * Handles a tap on a row in the speed server list, with the path chosen by the fragment's
 * getBuySize. A positive value stores the chosen entry as the current server and shows an InterAd
 * ad with an AdTaskRunner as the follow-up. Zero or less opens VipActivity instead, so a buy size
 * of 0 goes to that screen and 1 goes to the ad.
 */
package app.evnenix.click;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.inter.InterAd;
import com.ralledor.green.vpn.module.vip.VipActivity;
import com.ralledor.green.vpn.module.evnenix.VpnAdapter;
import com.ralledor.green.vpn.module.evnenix.VpnInfoData;
import com.ralledor.green.vpn.module.evnenix.fragment.SpeedFragment;

import java.util.List;

import app.vpn.ads.VpnState;
import unnamed.AdTaskRunner;

public final class SpeedVpnClickListener implements VpnAdapter.OnItemClickListener{

    public final SpeedFragment fragment;
    public final List<VpnInfoData> evneNix;

    public SpeedVpnClickListener( SpeedFragment fragment,List<VpnInfoData> evneNix){
        this.fragment = fragment;
        this.evneNix = evneNix;
    }

    @Override
    public void onItemClick(VpnInfoData vpnInfoData) {
        Intrinsics.checkNotNullParameter(vpnInfoData, "vpnInfoData");
        if (fragment.getBuySize() > 0){
            Context it2 = fragment.getContext();
            // A missing context only skips storing the server; the ad is still requested, and
            // checkNotNull throws if the activity is gone as well.
            if (it2!=null){
                VpnState.INSTANCE.setCurrentVpn(it2, vpnInfoData);
            }
            FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            InterAd.INSTANCE.showAd(activity,new AdTaskRunner(12, this));
        }else {
            fragment.startActivity(new Intent(fragment.getContext(), VipActivity.class));
        }
    }
}
