/*
 * Tests the share reward. A share finished through the chooser records a VIP start time under
 * "vip" in SPUtils and starts TimerHolder.vipTimer. Once that period has passed, the timer
 * disconnects, clears the start time and drops itself. The first share also starts
 * ShareCountDownService, whose start and end each show the share banner for three seconds, and a
 * share broadcast while VIP is running raises totalTime to 60 just once.
 */
package com.ralledor.green.vpn.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import app.lifecycle.TimerHolder;

import com.common.ads.utils.SPUtils;
import com.freetech.vpn.data.VpnProfile;
import com.freetech.vpn.logic.VpnStateService;
import com.ralledor.green.vpn.TestHost;
import com.ralledor.green.vpn.server.ShareCountDownService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShareRewardTest {
    /**
     * Component reported as the chosen share target through EXTRA_CHOSEN_COMPONENT.
     */
    private static final ComponentName CHAT = new ComponentName("org.example.chat", "org.example.chat.ShareActivity");
    /**
     * Kept in a field so tearDown can destroy it; it stays null in the test that builds no main
     * screen.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) main.destroy();
    }

    /**
     * Returns 0 when no VIP start time is stored.
     */
    private static long startTime() {
        return SPUtils.getInstance().getLong("vip", "startTime", 0L);
    }

    @Test
    public void finishedShareStartsVipAndItsExpiryDisconnects() throws Exception {
        TestHost.backend();
        VpnStateService service = TestHost.vpnService();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle profile = new Bundle();
        profile.putSerializable("profile", new VpnProfile());
        // Connects directly through the service with an empty VpnProfile instead of the connect
        // button.
        service.connect(profile, true);
        ShadowLooper.idleMainLooper();
        assertEquals(VpnStateService.State.CONNECTED, service.getState());

        main.get().getBinding().share.performClick();
        // The share click starts a chooser, and firing its result IntentSender with the chosen
        // component is what the system would do once the user picks a target.
        Intent chooser = Shadows.shadowOf(main.get()).getNextStartedActivity();
        IntentSender result = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // Taken before the result is sent, so the stored start time must be at or after it.
        long before = System.currentTimeMillis();
        result.sendIntent(main.get(), 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, CHAT), null, null);
        ShadowLooper.idleMainLooper();
        assertTrue(startTime() >= before);
        // Three seconds later the connection is still up and the timer exists, so a running VIP
        // period does not disconnect.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(VpnStateService.State.CONNECTED, service.getState());
        assertNotNull(TimerHolder.vipTimer);

        // Moving the start 31 minutes into the past makes the next timer check, within one second,
        // find the period over.
        SPUtils.getInstance().put("vip", "startTime", System.currentTimeMillis() - 31 * 60_000L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(VpnStateService.State.DISABLED, service.getState());
        assertEquals(0L, startTime());
        assertNull(TimerHolder.vipTimer);
    }

    @Test
    public void firstShareStartsTheCountdownWhoseStartAndEndShowTheBanner() throws Exception {
        TestHost.backend();
        TestHost.vpnService();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View banner = main.get().getBinding().shareLayout;
        // Clears earlier starts so the next started service is the one triggered by the share
        // click.
        Shadows.shadowOf(main.get()).clearStartedServices();
        main.get().getBinding().share.performClick();
        Intent countdown = Shadows.shadowOf(main.get()).getNextStartedService();
        assertEquals(ShareCountDownService.class.getName(), countdown.getComponent().getClassName());

        // Robolectric does not run started services by itself, so the countdown service is created
        // and given its start command here.
        Robolectric.buildService(ShareCountDownService.class, countdown).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // The banner shows at the start and hides after 3 s. At 3 + 57 = 60 s it shows again and
        // hides 3 s later, after which the main screen starts the countdown service again.
        assertEquals(View.VISIBLE, banner.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
        ShadowLooper.idleMainLooper(57, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(ShareCountDownService.class.getName(),
                Shadows.shadowOf(main.get()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void shareExtendsRunningVipByHalfAnHourOnce() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put("vip", "startTime", System.currentTimeMillis() - 10 * 60_000L);
        // Targets the receiver class explicitly, with VIP started ten minutes earlier.
        Intent shared = new Intent(app, MainActivity.MyBroadcastReceiver.class).putExtra(Intent.EXTRA_CHOSEN_COMPONENT, CHAT);
        app.sendBroadcast(shared);
        ShadowLooper.idleMainLooper();
        // The first broadcast lifts totalTime from its default of 30 to 60, and the repeated
        // broadcast leaves it at 60.
        assertEquals(60, SPUtils.getInstance().getInt("totalTime", 30));
        app.sendBroadcast(shared);
        ShadowLooper.idleMainLooper();
        assertEquals(60, SPUtils.getInstance().getInt("totalTime", 30));
    }
}
