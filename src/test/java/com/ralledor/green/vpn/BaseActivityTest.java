/*
 * Checks BaseActivity's callback registries under Robolectric. A result callback registered for a
 * request code runs only when that code returns RESULT_OK, and it is used up after running.
 * Destroy callbacks wait until the controller destroys the activity.
 */
package com.ralledor.green.vpn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void resultCallbackRunsOnlyOnOkAndDestroyCallbacksRunOnDestroy() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        int[] runs = new int[3];
        activity.addOnActivityResultCallback(7, () -> runs[0]++);
        activity.addOnDestroyCallback(() -> runs[1]++);

        // A canceled result for the same code runs nothing, and the callback stays registered for
        // the OK that follows.
        activity.onActivityResult(7, Activity.RESULT_CANCELED, null);
        assertEquals(0, runs[0]);
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(1, runs[0]);
        // On the second OK result only the newly added callback runs, which shows the first one
        // was removed after its run.
        activity.addOnActivityResultCallback(7, () -> runs[2]++);
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(1, runs[0]);
        assertEquals(1, runs[2]);

        assertEquals(0, runs[1]);
        controller.destroy();
        assertEquals(1, runs[1]);
    }
}
