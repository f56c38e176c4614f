package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.evnenix.click.FreeVpnClickListener;
import app.evnenix.click.SpeedConnectRunnable;

import com.common.ads.ad.google.RewardAGG;
import com.ralledor.green.vpn.module.evnenix.fragment.SpeedFragment;

/**
 * Kind 0: after the free-list interstitial, closes the server screen. Kind 1: the 3 s retry of
 * the reward dialog; hides the progress and shows the reward ad if one has loaded by now, with
 * arg as its reward callback.
 */
public final class AdActionRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public AdActionRunner(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // The type of target depends on kind. A mismatched pair fails with ClassCastException.
        if (kind == 0) {
            FragmentActivity activity = ((FreeVpnClickListener) target).fragment.getActivity();
            // This is null once the fragment is detached, and then nothing is finished.
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        SpeedFragment fragment = ((SpeedConnectRunnable) target).fragment;
        // The progress is hidden before the activity check, so the spinner stops even when no ad
        // can be shown.
        fragment.mBinding.progress.setVisibility(View.GONE);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // arg must be a Runnable; it runs as the reward step.
            RewardAGG.INSTANCE.show(activity, (Runnable) arg);
        }
    }
}
