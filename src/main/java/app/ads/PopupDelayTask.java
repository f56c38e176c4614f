/*
 * Shows a popup through the application object after a random delay. The delay is delaySeconds
 * multiplied by a factor drawn from minDelay to maxDelay, inclusive. The handler comes from the
 * owner task. The action to show is read from popupAction only when run executes, so it picks up
 * whatever the reference holds at that moment.
 */
package app.ads;

import com.ralledor.green.vpn.App;
import com.ralledor.green.vpn.DemonConnectTask;

import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PopupDelayTask implements Runnable {
    public final DemonConnectTask owner;
    public final int delaySeconds;
    public final int minDelay;
    public final int maxDelay;
    public final Ref.ObjectRef popupAction;

    public PopupDelayTask(DemonConnectTask owner, int delaySeconds, int minDelay, int maxDelay, Ref.ObjectRef popupAction) {
        this.owner = owner;
        this.delaySeconds = delaySeconds;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.popupAction = popupAction;
    }

    @Override
    public final void run() {
        // Converts seconds to milliseconds. For example, delaySeconds 2 gives 2000, and a drawn
        // factor of 3 gives a 6000 ms post delay. Kotlin's range random throws if minDelay exceeds
        // maxDelay, because the range is then empty.
        int value = delaySeconds * 1000;
        // random factor picked from [minDelay, maxDelay]
        long postDelay = RangesKt.random(new IntRange(minDelay, maxDelay), Random.Default) * value;
        ((App) App.context).showPop(owner.getHandler(), (Runnable) popupAction.element, postDelay);
    }
}
