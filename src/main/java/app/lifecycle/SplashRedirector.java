/*
 * Sends the user back through SplashActivity when the app returns to the foreground after at least
 * two seconds away. It counts started activities. The time of the last full stop is recorded when
 * the count reaches 0. On the next first start, the elapsed time is compared with 2000 ms.
 * Activities of the listed splash and dialog ad types are exempt, so they are not redirected onto
 * themselves.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.ralledor.green.vpn.BaseActivity;
import com.ralledor.green.vpn.module.DialogAdActivity;
import com.ralledor.green.vpn.module.splash.Splash2Activity;
import com.ralledor.green.vpn.module.splash.SplashActivity;

import java.util.ArrayList;

public final class SplashRedirector implements Application.ActivityLifecycleCallbacks {

    public static final SplashRedirector INSTANCE = new SplashRedirector();

    public static int startedCount = 0;
    /**
     * Starts at 0, so the very first start in a process always passes the two second check.
     */
    public static long lastStopTime = 0;

    /**
     * The activity types that are allowed to come to the foreground without being redirected.
     */
    public static final ArrayList<Class<? extends BaseActivity>> splashActivities;

    static {
        Class[] classes = {SplashActivity.class, Splash2Activity.class, DialogAdActivity.class};
        Intrinsics.checkNotNullParameter(classes, "elements");
        splashActivities = new ArrayList(java.util.Arrays.asList(classes));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount += 1;
        // Only the transition from no started activities to one counts as a return to the
        // foreground. Moves between activities are ignored.
        if (startedCount == 1) {
            // For example, a stop at 10000 ms followed by a start at 11500 ms gives 12000 > 11500,
            // so there is no redirect. A start at 12500 ms does redirect.
            if (lastStopTime + 2000 <= System.currentTimeMillis()) {
                boolean isSplash = false;
                for (Class<? extends BaseActivity> clazz : splashActivities) {
                    // This is true when the listed class is the activity's own class or a subclass
                    // of it. In the usual case that means an exact match with one of the listed
                    // classes.
                    if (activity.getClass().isAssignableFrom(clazz)) {
                        isSplash = true;
                        break;
                    }
                }
                // not in splash
                if (!isSplash) {
                    Intent intent = new Intent(activity, SplashActivity.class);
                    // The splash is launched on top of the activity that was resuming, which stays
                    // underneath it in the task.
                    activity.startActivity(intent);
                }
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }


    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount -= 1;
        if (startedCount == 0) {
            // This records when the last started activity stopped, which is the moment the app
            // left the foreground.
            lastStopTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

}
