package app.evnenix.click;

import c0.u.e;

import com.ralledor.green.vpn.module.evnenix.VpnInfoData;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Sets a random ping between the minimum and maximum speed.
 */
public final class PingTestRunnable implements Runnable {
    public final VpnInfoData data;
    public final SpeedRange outer ;

    /**
     * The executor argument is accepted but not kept.
     */
    public PingTestRunnable(VpnInfoData data,SpeedRange speedRange, ThreadPoolExecutor executor){
        this.data = data;
        outer = speedRange;
    }
    @Override
    public final void run() {
        int minSpeed = outer.fragment.getMinSpeed();
        int maxSpeed = outer.fragment.getMaxSpeed();
        // Picks a value in the closed range min..max, so min 20 and max 80 gives 20 through 80
        // inclusive.
        int i = e.e(new c0.u.d(minSpeed,maxSpeed), c0.t.d.b);
        data.setPing(i);

    }
}
