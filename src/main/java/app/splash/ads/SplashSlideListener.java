/*
 * Waits for the end of Splash2Activity's one-second animation and then runs AdTaskRunner kind 4
 * with this listener. The listener exposes the activity through its owner field.
 */
package app.splash.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralledor.green.vpn.module.splash.Splash2Activity;

import unnamed.AdTaskRunner;

/** Ends the second splash's slide by closing it (AdTaskRunner kind 4). */
public final class SplashSlideListener extends AnimatorListenerAdapter {
    public final Splash2Activity owner;

    public SplashSlideListener(Splash2Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        new AdTaskRunner(4, this).run();
    }
}
