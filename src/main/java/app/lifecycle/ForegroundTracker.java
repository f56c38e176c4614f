/*
 * Tracks whether the app is in the foreground by counting started activities. It notifies each
 * registered ToggleCallbacks only when that count moves from 0 to 1 (onForeground) or from 1 to 0
 * (onBackground). All state is static and shared, so the count only reflects activities started
 * after this object receives lifecycle calls. It also applies the ad SDK's transition animations
 * when specific ad activities pause.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.AdSdk;

import java.util.ArrayList;
import java.util.List;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    /**
     * Listeners are only ever added here. Each one keeps receiving events after registration.
     */
    public static final List<ToggleCallbacks> listeners = new ArrayList<>();

    /**
     * The number of activities currently between start and stop, across the whole app.
     */
    public static int startedCount = 0;

    public final void addListener(ToggleCallbacks event) {
        Intrinsics.checkNotNullParameter(event, "event");
        listeners.add(event);
        // A new listener is told at once if nothing is started yet, so it begins in the background
        // state without waiting for a transition.
        if (startedCount == 0) {
            event.onBackground.invoke();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount += 1;
        // Foreground is reported only when the first activity starts, not on moves between
        // activities that are already in the foreground.
        if (startedCount > 1) {
            return;
        }
        for (ToggleCallbacks listener : listeners) {
            listener.onForeground.invoke();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Matching uses the simple class name only, so any activity class with one of these names
        // matches, whatever its package.
        if (Intrinsics.areEqual(activity.getClass().getSimpleName(), "AdActivity") || Intrinsics.areEqual(activity.getClass().getSimpleName(), "AudienceNetworkActivity")) {
            List<Integer> values = AdSdk.INSTANCE.getAnim();
            activity.overridePendingTransition(values.get(0).intValue(), values.get(1).intValue());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Together with the increment in onActivityStarted, this keeps the count balanced. For
        // example, moving from activity A to B goes 1, then 2, then 1, and never reaches 0.
        startedCount -= 1;
        // Only the last stop, which brings the count back to 0, reports the background state.
        if (startedCount == 0) {
            for (ToggleCallbacks listener : listeners) {
                listener.onBackground.invoke();
            }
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
