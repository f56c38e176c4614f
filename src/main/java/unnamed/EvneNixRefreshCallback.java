/*
 * EvneNixActivity.startPing runs this on its own thread. The pool and the wait on it both live
 * inside run.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.ralledor.green.vpn.module.evnenix.EvneNixActivity;
import com.ralledor.green.vpn.module.evnenix.VpnInfoData;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Pings EvneNixActivity's rows on a pool of three (30 s at most), then AdTaskRunner(10) shows
 * the pings and stops the spinning refresh icon refreshView (with its animator).
 */
public final class EvneNixRefreshCallback implements Runnable {
    public final EvneNixActivity activity;
    public final List<VpnInfoData> rows;
    public final Animator animator;
    public final View refreshView;

    public EvneNixRefreshCallback(EvneNixActivity activity, List<VpnInfoData> rows, Animator animator, View refresh) {
        this.activity = activity;
        this.rows = rows;
        this.animator = animator;
        this.refreshView = refresh;
    }

    @Override
    public final void run() {
        // Three fixed threads with an unbounded queue, so every row with an address is accepted
        // and at most three pings run at once.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        for (VpnInfoData row : rows) {
            // Rows with a null vpn, such as the quick-connect row, are never pinged and keep ping
            // -1.
            if (row.getVpn() != null) {
                pool.submit(new VpnPingTask(1, row.getVpn(), row, this, pool));
            }
        }
        // shutdown refuses new tasks but lets queued pings run. awaitTermination then blocks this
        // thread until all of them finish or 30 s pass.
        pool.shutdown();
        try {
            // Whether the wait timed out or was interrupted is not checked, so the UI step runs
            // with whatever pings are set by then, and unfinished tasks may still write a ping
            // afterwards.
            pool.awaitTermination(30L, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        // Hands the view updates to the main thread.
        activity.runOnUiThread(new AdTaskRunner(10, this));
    }
}
