/*
 * Checks that five quick taps on the main screen's title container turn on debug logging, create
 * the "log" file and show an "open log" toast, while a slow tap restarts the count. The static tap
 * state in AppConfig is zeroed before tapping, and the debug flag is cleared afterwards.
 */
package com.ralledor.green.vpn.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralledor.green.vpn.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LogUnlockTest {
    @Test
    public void fiveQuickTitleTapsTurnOnTheLogAndASlowTapResetsTheCount() throws Exception {
        TestHost.backend();
        TestHost.vpnService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View title = activity.getBinding().mainTitle.titleContainer;
        // Zeroing both statics makes the first tap below begin a fresh count, whatever earlier
        // tests left behind.
        AppConfig.clickCount = 0;
        AppConfig.lastClickTime = 0;
        File log = new File(activity.getFilesDir(), "log");

        for (int i = 0; i < 3; i++) title.performClick();
        AppConfig.lastClickTime -= 2000; // the window of the first tap has passed
        title.performClick();
        // The slow tap plus these four quick ones must still leave the log off. The unlock comes
        // only with the fifth quick tap after the slow one, so the slow tap did not carry the
        // earlier three forward.
        for (int i = 0; i < 4; i++) title.performClick();
        // Runs work posted to the main thread, so the log file and the toast would already exist
        // if the unlock had happened.
        ShadowLooper.idleMainLooper();
        assertFalse(AppConfig.debug);
        assertFalse(log.exists());

        title.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppConfig.debug);
        assertTrue(log.exists());
        assertEquals("open log", ShadowToast.getTextOfLatestToast());
        // Statics outlive the test: later tests in this JVM expect the log off and no main screen.
        AppConfig.debug = false;
        // Takes the activity through the full lifecycle so its teardown callbacks run before the
        // next test.
        controller.pause().stop().destroy();
    }
}
