/*
 * Drives the main screen's connect flow under Robolectric. Each test opens MainActivity, with or
 * without a saved server in the "vpn" preferences, presses connect and grants the VPN permission.
 * It then advances simulated time with TestHost.idleFor and checks the service state, the button
 * label and the per-position show counts kept by Ad.INSTANCE. setUp prepares TestHost and feeds Ad
 * two positions before each test, and tearDown destroys every controller registered through track.
 * Further tests cover the connected screen, the disconnect popup, a destroyed main screen and
 * MainViewModel's server choice.
 */
package com.ralledor.green.vpn.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.vpn.ads.VpnState;

import com.common.ads.Ad;
import com.common.ads.Position;
import com.common.ads.Positions;
import com.common.ads.cfg;
import com.freetech.vpn.logic.VpnStateService;
import com.google.gson.Gson;
import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.TestHost;
import com.ralledor.green.vpn.databinding.ActivityConnectedBinding;
import com.ralledor.green.vpn.module.connected.ConnectedActivity;
import com.ralledor.green.vpn.module.evnenix.VpnInfoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Service returned by TestHost.vpnService; the tests read its state to see whether a
     * connection came up or went down.
     */
    private VpnStateService service;
    /**
     * Controllers created through track, kept so tearDown can destroy them after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        service = TestHost.vpnService();
        // Registers two position keys, each with one entry. The tests later read show counts for
        // these keys from Ad.INSTANCE.getTotalMap().
        Ad.INSTANCE.deal(Map.of("300203", positions("300203", "google"), "300207", positions("300207", "FB")));
    }

    @After
    public void tearDown() {
        opened.forEach(ActivityController::destroy);
    }

    /**
     * All three lists are the same one-element list, and the Position's name joins the advertiser
     * string and the key, so "google" with "300203" gives "google300203".
     */
    private static Positions positions(String key, String adv) {
        List<Position> list = Arrays.asList(new Position(1, adv, adv + key, key, 1, 1, key, 3, 10));
        return new Positions(new cfg(), list, list, list);
    }

    /**
     * A savedId of 0 means no saved server. Any other id is written as vpn_id, with a
     * Gson-serialized VpnInfoData named "Saved", and commit writes both before setup reads the
     * preferences.
     */
    private MainActivity open(int savedId) {
        if (savedId != 0) {
            VpnInfoData item = new VpnInfoData(savedId, "", "Saved", "", "", 0);
            RuntimeEnvironment.getApplication().getSharedPreferences("vpn", 0).edit()
                    .putInt("vpn_id", savedId).putString("vpn_item", new Gson().toJson(item)).commit();
        }
        return track(Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    /**
     * Generic in the controller type so callers keep the concrete type and can chain get() on the
     * result.
     */
    private <C extends ActivityController<?>> C track(C controller) {
        opened.add(controller);
        return controller;
    }

    /** Clicks connect and answers the VPN permission request with OK, as the system would. */
    private static void clickConnect(MainActivity activity) {
        activity.getBinding().buttonConnect.performClick();
        // The connect click must have started the permission screen for result; its intent is
        // reused to deliver the answer.
        Intent permission = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With a null prepare result, later VpnService.prepare calls report the permission as
        // already granted.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(permission, Activity.RESULT_OK, null);
    }

    private static String button(MainActivity activity) {
        return activity.getBinding().buttonConnect.getText().toString();
    }

    @Test
    public void connectWithSavedServerShowsAdThenConnectedScreenWithTimeAndPing() throws Exception {
        MainActivity activity = open(1);
        assertEquals(activity.getString(R.string.button_connect), button(activity));
        clickConnect(activity);
        assertEquals(activity.getString(R.string.button_connecting), button(activity));
        // One simulated second is enough for the connection: the service is CONNECTED, the button
        // shows the button_disconnected text and position "300203" has been shown exactly once.
        TestHost.idleFor(1000);
        assertEquals(VpnStateService.State.CONNECTED, service.getState());
        assertEquals(activity.getString(R.string.button_disconnected), button(activity));
        assertEquals(1, Ad.INSTANCE.getTotalMap().get("300203").getGgShowCount());

        // The main screen launches the connected screen itself, and building it from that same
        // intent keeps the intent's extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnectedActivity.class.getName(), next.getComponent().getClassName());
        ConnectedActivity connected = track(Robolectric.buildActivity(ConnectedActivity.class, next).setup()).get();
        ActivityConnectedBinding binding = connected.binding;
        // Saved server id 1 shows "United States" as the title.
        assertEquals("United States", binding.title.getText().toString());
        String during = binding.during.getText().toString();
        // The duration reads like "00h 00m 01s"; after another 1.5 seconds the text must differ,
        // which shows the timer is ticking.
        assertTrue(during.matches("\\d\\dh \\d\\dm \\d\\ds"));
        TestHost.idleFor(1500);
        assertNotEquals(during, binding.during.getText().toString());
        assertTrue(binding.ping.getText().toString().matches("\\d+ms"));

        View prompt = binding.rateContaner.evaluation;
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // An ACTION_UP at (1, 1) on the rating bar hides the prompt and stores "evaluation" as
        // true in "clean_sp".
        binding.rateContaner.myBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, prompt.getVisibility());
        assertTrue(connected.getSharedPreferences("clean_sp", 0).getBoolean("evaluation", false));
        ((ViewGroup) binding.toolbar.getRoot()).getChildAt(0).performClick();
        // The toolbar's first child acts as back; idling lets any pending work finish the screen.
        ShadowLooper.idleMainLooper();
        assertTrue(connected.isFinishing());
    }

    @Test
    public void connectWithNoSavedServerUsesOneFromThePingedList() throws Exception {
        MainActivity activity = open(0);
        clickConnect(activity);
        TestHost.idleFor(3000);
        assertEquals(VpnStateService.State.CONNECTED, service.getState());
        assertTrue(VpnState.profileLiveData.getValue().getGateway().matches("127\\.0\\.0\\.[234]"));
    }

    @Test
    public void unknownSavedServerShowsTheError() throws Exception {
        // Id 99 matches no server, so connect ends on the error label and the service stays
        // DISABLED.
        MainActivity activity = open(99);
        clickConnect(activity);
        TestHost.idleFor(1000);
        assertEquals(activity.getString(R.string.button_error), button(activity));
        assertEquals(VpnStateService.State.DISABLED, service.getState());
    }

    @Test
    public void disconnectThroughThePopupResetsTheScreen() throws Exception {
        MainActivity activity = open(2);
        clickConnect(activity);
        TestHost.idleFor(1000);

        // The first disconnect attempt is cancelled in the popup, which must leave the connection
        // up.
        activity.getBinding().buttonConnect.performClick();
        activity.findViewById(R.id.result_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VpnStateService.State.CONNECTED, service.getState());
        activity.getBinding().buttonConnect.performClick();
        // Confirming removes the popup's views at once, before the looper runs, and idling then
        // disables the service.
        activity.findViewById(R.id.result_confirm).performClick();
        assertNull(activity.findViewById(R.id.result_confirm));
        ShadowLooper.idleMainLooper();
        assertEquals(VpnStateService.State.DISABLED, service.getState());
        assertEquals(activity.getString(R.string.button_connect), button(activity));
        // Three more seconds show the "300207" position once while the button keeps the connect
        // label.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, Ad.INSTANCE.getTotalMap().get("300207").getFbShowCount());
        assertEquals(activity.getString(R.string.button_connect), button(activity));

        // Reconnects with a plain click and no permission answer, then disconnects again. Four
        // seconds later the "300207" count is still one, so that position does not show again in
        // this sequence.
        activity.getBinding().buttonConnect.performClick();
        TestHost.idleFor(1000);
        activity.getBinding().buttonConnect.performClick();
        activity.findViewById(R.id.result_confirm).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(VpnStateService.State.DISABLED, service.getState());
        assertEquals(1, Ad.INSTANCE.getTotalMap().get("300207").getFbShowCount());
    }

    @Test
    public void connectedScreenBackWaitsForTheAdAndShowsEachLoadedAdOnce() throws Exception {
        // Adds position "300205" next to the two from setUp.
        Ad.INSTANCE.deal(Map.of("300205", positions("300205", "google")));
        MainActivity activity = open(1);
        clickConnect(activity);
        TestHost.idleFor(1000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Opens the connected screen twice from the same intent and presses back each time.
        for (int i = 0; i < 2; i++) {
            ConnectedActivity connected = track(Robolectric.buildActivity(ConnectedActivity.class, next).setup()).get();
            ((ViewGroup) connected.binding.toolbar.getRoot()).getChildAt(0).performClick();
            // On the first pass back waits for the ad, so the screen is not yet finishing; on the
            // second pass it finishes at once. In both passes it is finishing after the looper
            // runs.
            assertEquals(i == 1, connected.isFinishing());
            ShadowLooper.idleMainLooper();
            assertTrue(connected.isFinishing());
        }
        // Across both passes "300205" is shown only once.
        assertEquals(1, Ad.INSTANCE.getTotalMap().get("300205").getGgShowCount());
    }

    @Test
    public void aDestroyedMainScreenNoLongerFollowsTheService() throws Exception {
        // This main screen is destroyed before another one connects; its button must keep the
        // connect label.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        gone.pause().stop().destroy();
        clickConnect(open(1));
        TestHost.idleFor(1000);
        assertEquals(VpnStateService.State.CONNECTED, service.getState());
        assertEquals(gone.get().getString(R.string.button_connect), button(gone.get()));
    }

    @Test
    public void aServerChosenWhileTheFastestIsPingedStaysChosen() throws Exception {
        MainViewModel model = new MainViewModel();
        // Choosing 0 asks for the fastest server, and 101 is chosen while that ping is still
        // running; after reload the view model must still hold 101.
        model.changeId(0);
        model.changeId(101);
        TestHost.idleFor(3000);
        model.reload();
        TestHost.idleFor(1000);
        assertEquals(101, model.vpnInfo.getValue().getId());
    }
}
