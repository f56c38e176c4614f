package com.ralledor.green.vpn.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.ads.config.AdConfigEntity;
import app.lifecycle.ConfigHolder;
import app.lifecycle.ForegroundTracker;
import app.lifecycle.SplashRedirector;
import app.network.api.ApiClient;
import app.vpn.ads.VpnState;

import com.common.ads.Ad;
import com.ralledor.green.vpn.BaseActivity;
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() throws Exception {
        TestHost.backend();
        TestHost.vpnService();
        // The counters are static, and earlier tests in this JVM leave activities started.
        SplashRedirector.startedCount = 0;
        ForegroundTracker.startedCount = 0;
    }

    private static DialogFragment consent(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyFragment");
    }

    @Test
    public void firstStartAsksConsentThenAgreeReachesMainWithBackendAdsAndIsNotAskedAgain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = consent(splash);
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.agree).performClick();
        TestHost.idleFor(10_000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(Ad.INSTANCE.getOpenAds().isEmpty());
        assertEquals("300201", Ad.INSTANCE.getOpenAds().get(0).getPositionId());
        assertEquals(Integer.valueOf(5), ConfigHolder.adConfig.getMax_time_alert());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(consent(again));
    }

    @Test
    public void cancelShowsToastAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent(splash).requireView().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returnAfterTwoSecondsAwayGoesThroughSplash() throws InterruptedException {
        ActivityController<PrivacyActivity> screen = Robolectric.buildActivity(PrivacyActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        screen.pause().stop();
        Thread.sleep(1000);
        screen.restart();
        assertNull(shadowOf(app).getNextStartedActivity());

        screen.pause().stop();
        Thread.sleep(2100);
        screen.restart();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectedInBackgroundShowsPopupAdAfterConfiguredDelay() throws Exception {
        ConfigHolder.adConfig = (AdConfigEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ApiClient.instance.fetchConfig(done));
        VpnState.ready = true;
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        screen.pause().stop();

        ShadowLooper.idleMainLooper(2 * 60 - 1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3 * 60 + 2, TimeUnit.SECONDS);
        assertEquals(DialogAdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyScreenLoadsItsPageAndBackCloses() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        android.webkit.WebView web = privacy.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        ViewGroup root = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(privacy.isFinishing());
    }
}
