package app.ads;

import c0.s.b.j;
import c0.s.b.o;
import c0.u.d;
import c0.u.e;

public final class PopupDelayTask implements Runnable {
    public final PopupTrigger owner;
    public final int delaySeconds;
    public final int minDelay;
    public final int maxDelay;
    public final o popupAction;

    public PopupDelayTask(PopupTrigger owner, int delaySeconds, int minDelay, int maxDelay, o popupAction) {
        this.owner = owner;
        this.delaySeconds = delaySeconds;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.popupAction = popupAction;
    }

    @Override
    public final void run() {
        // The delay is derived in milliseconds: 3 seconds gives 3000, and a random factor of 2
        // then gives a 6000 ms post delay.
        int value = delaySeconds * 1000;
        // random factor picked from [minDelay, maxDelay]
        long post_delay = e.e(new d(minDelay, maxDelay), c0.t.d.b) * value;
        j.e("post Delay: " + post_delay + " - two", "s");
        owner.host.showPop(owner.popupTarget, (Runnable) popupAction.d, post_delay);
    }
}
