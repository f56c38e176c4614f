/*
 * Tests start-up through SplashActivity: the privacy consent dialog on first start, agreeing
 * reaching MainActivity with open ads and an ad config from the backend, and cancelling closing
 * with a toast. It also covers a return after more than two seconds away going through the splash
 * and its open ad back to the same main screen, a delayed popup ad while connected in the
 * background, and the privacy page. host resets the static counters and the config before each
 * test.
 */
package com.ralledor.green.vpn.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import app.lifecycle.ConfigHolder;
import app.lifecycle.ForegroundTracker;
import app.lifecycle.SplashRedirector;
import app.vpn.ads.VpnState;

import com.common.ads.Ad;
import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.TestHost;
import com.ralledor.green.vpn.module.DialogAdActivity;
import com.ralledor.green.vpn.module.main.MainActivity;
import com.ralledor.green.vpn.module.privacy.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() throws Exception {
        TestHost.backend();
        TestHost.createProviders();
        TestHost.vpnService();
        // The counters and the config are static, and earlier tests in this JVM leave activities started.
        SplashRedirector.startedCount = 0;
        ForegroundTracker.startedCount = 0;
        ConfigHolder.adConfig = null;
    }

    /**
     * The consent dialog is found by the tag "PrivacyFragment"; null means it is not shown.
     */
    private static DialogFragment consent(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyFragment");
    }

    @Test
    public void firstStartAsksConsentThenAgreeReachesMainWithBackendAdsAndIsNotAskedAgain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = consent(splash);
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.agree).performClick();
        // Ten simulated seconds cover the backend fetch and the splash's wait before it moves on.
        TestHost.idleFor(10_000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The backend supplies open ads starting with position "300201" and a max_time_alert of 5.
        assertFalse(Ad.INSTANCE.getOpenAds().isEmpty());
        assertEquals("300201", Ad.INSTANCE.getOpenAds().get(0).getPositionId());
        assertEquals(Integer.valueOf(5), ConfigHolder.adConfig.getMax_time_alert());

        // A second splash finds the stored consent, so no dialog is added.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(consent(again));
    }

    @Test
    public void cancelShowsToastAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancelling finishes the splash, shows a toast and starts no other screen.
        consent(splash).requireView().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The splash of a user who agreed to this version's privacy terms. */
    private ActivityController<SplashActivity> agreedSplash(Intent intent) throws Exception {
        // Stores agreement with the current versionName, so the splash treats consent as given for
        // this version and skips the dialog; commit writes it before the activity is built.
        app.getSharedPreferences("privacy", 0).edit().putBoolean("agree", true)
                .putString("version", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName).commit();
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    @Test
    public void returnAfterTwoSecondsAwayGoesThroughSplashAndItsOpenAdToTheSameMainScreen() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clears earlier starts so only a start caused by the return is seen.
        shadowOf(app).clearNextStartedActivities();
        main.pause().stop();
        // Time away is measured in real time: one second away starts nothing, while 2.1 seconds
        // away starts SplashActivity.
        Thread.sleep(1000);
        main.restart();
        assertNull(shadowOf(app).getNextStartedActivity());

        main.pause().stop();
        Thread.sleep(2100);
        main.restart();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SplashActivity> splash = agreedSplash(next);
        // Main is stopped again because the splash now covers it; ten seconds let open ad "300201"
        // show exactly once.
        main.stop();
        TestHost.idleFor(10_000);
        assertEquals(1, Ad.INSTANCE.getTotalMap().get("300201").getGgShowCount());

        // The splash is paused before its next intent is delivered and stopped after, as when one
        // activity replaces another. Delivery must resume the existing main activity rather than
        // create a new one.
        splash.pause();
        ActivityController<?> shown = TestHost.deliver(shadowOf(splash.get()).getNextStartedActivity(), main);
        splash.stop().destroy();
        assertSame(main.get(), shown.get());
        assertFalse(main.get().isFinishing());
        assertEquals(Lifecycle.State.RESUMED, main.get().getLifecycle().getCurrentState());
        main.pause().stop().destroy();
    }

    @Test
    public void connectedInBackgroundShowsPopupAdAfterConfiguredDelay() throws Exception {
        // A null intent builds the splash as a fresh launch; after ten seconds it hands over to
        // the main screen.
        ActivityController<SplashActivity> splash = agreedSplash(null);
        TestHost.idleFor(10_000);
        splash.pause();
        ActivityController<?> main = TestHost.deliver(shadowOf(splash.get()).getNextStartedActivity(), null);
        splash.stop().destroy();
        // Marks the VPN as ready and clears earlier starts before the main screen goes to the
        // background.
        VpnState.ready = true;
        shadowOf(app).clearNextStartedActivities();
        main.pause().stop();

        // Nothing may start within 119 seconds; within the following 182 seconds, 301 in all,
        // DialogAdActivity must start.
        ShadowLooper.idleMainLooper(2 * 60 - 1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3 * 60 + 2, TimeUnit.SECONDS);
        assertEquals(DialogAdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.destroy();
    }

    @Test
    public void privacyScreenLoadsItsPageAndBackCloses() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        android.webkit.WebView web = privacy.findViewById(R.id.web_view);
        // The page loads from the app's bundled assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        ViewGroup root = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(privacy.isFinishing());
    }
}
