/*
 * Runnable that reads the speed bounds from a SpeedFragment at the moment it runs and writes one
 * random value as the ping of the given server entry.
 */
package app.evnenix.click;

import com.ralledor.green.vpn.module.evnenix.fragment.SpeedFragment;

import com.ralledor.green.vpn.module.evnenix.VpnInfoData;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Sets a random ping between the minimum and maximum speed.
 */
public final class PingTestRunnable implements Runnable {
    public final VpnInfoData data;
    public final SpeedFragment fragment;

    public PingTestRunnable(VpnInfoData data,SpeedFragment fragment, ThreadPoolExecutor executor){
        this.data = data;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        int minSpeed = fragment.getMinSpeed();
        int maxSpeed = fragment.getMaxSpeed();
        // IntRange includes both ends, so bounds 50 and 200 give one of 151 values; if min exceeds
        // max the range is empty and random throws IllegalArgumentException.
        int i = RangesKt.random(new IntRange(minSpeed,maxSpeed), Random.Default);
        data.setPing(i);

    }
}
