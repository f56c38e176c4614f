package app.splash.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralledor.green.vpn.module.splash.SplashActivity;

import unnamed.AdTaskRunner;

/** Ends the splash's progress animation by showing the open ad (AdTaskRunner kind 5). */
public final class SplashFadeListener extends AnimatorListenerAdapter {
    public final SplashActivity owner;

    public SplashFadeListener(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so the task runs when the animation
        // is cancelled too.
        new AdTaskRunner(5, this).run();
    }
}
