/*
 * Runs the rewarded-ad step of a speed connect and builds one AdTaskRunner callback for both
 * branches. If RewardAGG holds an ad, it is shown at once with that callback. Otherwise the
 * fragment starts loading an ad, its progress bar becomes visible, and an AdActionRunner holding
 * this runnable and the same callback is posted to run after 3000 ms.
 */
package app.evnenix.click;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.ad.google.RewardAGG;
import com.ralledor.green.vpn.module.evnenix.VpnInfoData;
import com.ralledor.green.vpn.module.evnenix.fragment.SpeedFragment;

import unnamed.AdActionRunner;
import unnamed.AdTaskRunner;

public final class SpeedConnectRunnable implements Runnable{

    public final SpeedFragment fragment;
    public final VpnInfoData data;

    public SpeedConnectRunnable(SpeedFragment fragment,VpnInfoData data){
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        AdTaskRunner callback = new AdTaskRunner(13, this);
        if (RewardAGG.INSTANCE.getRewardAGGd() == null){
            fragment.loadAd();
            ProgressBar progressBar =fragment.mBinding.progress;
            Intrinsics.checkNotNullExpressionValue(progressBar, "mBinding.progress");
            progressBar.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's Looper, so run must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new AdActionRunner(1, this, callback),3000);
        }else {
            FragmentActivity it1 = fragment.getActivity();
            // A detached fragment has no activity; the ad is then not shown and nothing else
            // happens.
            if (it1!=null){
                RewardAGG.INSTANCE.show(it1,callback);
            }
        }
    }

}
