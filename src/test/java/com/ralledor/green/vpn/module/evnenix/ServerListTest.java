/*
 * Drives the server-list screens end to end under Robolectric, against the loopback backend and a
 * bindable VPN service. Each list is opened from a main-screen button, and the test waits out real
 * pings before checking rows, refresh, selection, VIP gating and the rewarded VIP dialog. Every
 * started screen is recorded in opened so it can be destroyed afterwards. The ad table holds only
 * slots 300204 and 300210, so the ad shows a test triggers can be counted.
 */
package com.ralledor.green.vpn.module.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.TimerHolder;
import app.vpn.ads.VpnState;

import com.common.ads.Ad;
import com.common.ads.Position;
import com.common.ads.Positions;
import com.common.ads.ad.google.RewardAGG;
import com.common.ads.cfg;
import com.common.ads.utils.SPUtils;
import com.freetech.vpn.logic.VpnStateService;
import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.TestHost;
import com.ralledor.green.vpn.module.evnenix.fragment.SpeedFragment;
import com.ralledor.green.vpn.module.main.MainActivity;
import com.ralledor.green.vpn.module.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    private VpnStateService service;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The backend must be running, with its URL set, before MainActivity starts and fetches.
        TestHost.backend();
        // The service must be created and registered for binding before the main screen binds to
        // it.
        service = TestHost.vpnService();
        // Only slots 300204 and 300210 get positions. Each has a single Google entry, reused for
        // all three lists of its Positions.
        Ad.INSTANCE.deal(Map.of("300204", positions("300204"), "300210", positions("300210")));
        main = start(MainActivity.class, null);
    }

    /** Destroys the screens, so their EventBus subscribers do not answer the next test's events. */
    @After
    public void tearDown() {
        // Reverse order destroys the screens opened later before the main screen that launched
        // them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Positions positions(String key) {
        List<Position> list = Arrays.asList(new Position(1, "google", "gg" + key, key, 1, 1, key, 3, 10));
        return new Positions(new cfg(), list, list, list);
    }

    /** Clicks a main-screen button, starts the screen it asked for and waits for the list and pings. */
    private <T extends Activity> T open(View button, Class<T> cls) throws InterruptedException {
        button.performClick();
        Intent next;
        do { // skips a splash redirect, which depends on the lifecycle counts other tests left
            next = shadowOf(main).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(cls.getName()));
        T screen = start(cls, next);
        // About 1.5 s of combined real and looper time lets the list fetch and the pings answer
        // before rows are read.
        TestHost.idleFor(1500);
        return screen;
    }

    /** Asserts a row's "title|ping" text. */
    private static void assertRow(RecyclerView list, int i, String regex) {
        View v = list.getChildAt(i);
        // Joins the title and delay texts with | so a single regex checks both. The Fastest server
        // row has an empty delay, so it matches "Fastest server\\|".
        String row = ((TextView) v.findViewById(R.id.title)).getText() + "|" + ((TextView) v.findViewById(R.id.delay)).getText();
        assertTrue(row, row.matches(regex));
    }

    /** Asserts that an image view shows a loaded server icon, not the layout's placeholder. */
    private static void assertIcon(View image) {
        assertTrue(((ImageView) image).getDrawable() instanceof BitmapDrawable);
    }

    private static SpeedFragment vipTab(ChangeServerActivity screen) {
        // Clicks the VIP tab and idles, so the fragment has been added before it is searched for.
        screen.getMBinding().vipLayout.performClick();
        ShadowLooper.idleMainLooper();
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpeedFragment) return (SpeedFragment) f;
        }
        throw new AssertionError("no VIP tab");
    }

    private String selected() {
        // Combines the stored vpn_id with the main button's text; for example, picking the third
        // free row gives 2 Germany >>.
        return main.getSharedPreferences("vpn", 0).getInt("vpn_id", 0) + " " + main.getBinding().evneNix.getText();
    }

    private void connect() throws InterruptedException {
        // A null prepare result makes VpnService.prepare report that consent is already given, so
        // connecting needs no consent screen.
        ShadowVpnService.setPrepareResult(null);
        main.getBinding().buttonConnect.performClick();
        TestHost.idleFor(500);
        assertEquals(VpnStateService.State.CONNECTED, service.getState());
        // Consumes the intent started while connecting, so later intent checks begin after it.
        shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void freeListPingsRefreshesAndTapSelectsAfterTheAdReconnectingToIt() throws Exception {
        EvneNixActivity screen = open(main.getBinding().evneNix, EvneNixActivity.class);
        RecyclerView list = screen.getBinding().list;
        // Four rows: Fastest server first with no delay, then servers showing a measured ms value.
        assertEquals(4, list.getChildCount());
        assertRow(list, 0, "Fastest server\\|");
        assertRow(list, 1, "United States\\|\\d+ms");
        assertRow(list, 3, "Japan\\|\\d+ms");
        assertIcon(list.getChildAt(3).findViewById(R.id.image_icon));

        View refresh = screen.getBinding().mainTitle.refresh;
        refresh.performClick();
        // Refresh stays disabled while repinging and must be enabled again within a second.
        assertFalse(refresh.isEnabled());
        TestHost.idleFor(1000);
        assertTrue(refresh.isEnabled());
        assertRow(list, 2, "Germany\\|\\d+ms");

        connect();
        // Tapping Germany while connected shows the 300204 interstitial first, counting one Google
        // show. The screen finishes only after the looper idles, and the VPN then reconnects to
        // gateway 127.0.0.3.
        list.getChildAt(2).performClick();
        assertEquals("2 Germany >>", selected());
        assertEquals(1, Ad.INSTANCE.getTotalMap().get("300204").getGgShowCount());
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        TestHost.idleFor(500);
        assertEquals(VpnStateService.State.CONNECTED, service.getState());
        assertEquals("127.0.0.3", VpnState.profileLiveData.getValue().getGateway());
        assertIcon(main.getBinding().ivImage);
    }

    @Test
    public void changeServerRefreshRepingsTheShownTabAndFreeTapSelects() throws Exception {
        ChangeServerActivity screen = open(main.getBinding().speed, ChangeServerActivity.class);
        RecyclerView free = screen.findViewById(R.id.recyclerView);
        assertRow(free, 0, "Fastest server\\|");
        assertRow(free, 1, "United States\\|\\d+ms");
        View refresh = screen.getMBinding().mainTitle.refresh;
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        TestHost.idleFor(1000);
        assertTrue(refresh.isEnabled());

        RecyclerView vip = vipTab(screen).mBinding.recyclerView;
        // The VIP tab's third row must show Singapore with a ping from 50 to 100 ms: the regex
        // matches 50 to 99, or exactly 100.
        assertRow(vip, 2, "Singapore\\|([5-9]\\d|100)ms");
        assertIcon(vip.getChildAt(2).findViewById(R.id.image_icon));
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        TestHost.idleFor(1000);
        assertTrue(refresh.isEnabled());

        // Switching back to the free tab before tapping row 1 selects United States, stored as
        // vpn_id 1.
        screen.getMBinding().freeLayout.performClick();
        free.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1 United States >>", selected());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refreshOfAnEmptyListStopsSpinning() throws Exception {
        // With the backend unreachable, the free list holds only the Fastest server row. The
        // finally block restores the live URL before anything else runs.
        System.setProperty("app.backend.url", TestHost.unreachableUrl());
        ChangeServerActivity screen;
        try {
            screen = open(main.getBinding().speed, ChangeServerActivity.class);
        } finally {
            System.setProperty("app.backend.url", TestHost.backend().url());
        }
        RecyclerView free = screen.findViewById(R.id.recyclerView);
        assertEquals(1, free.getChildCount());
        View refresh = screen.getMBinding().mainTitle.refresh;
        refresh.performClick();
        ShadowLooper.idleMainLooper();
        // With nothing to ping, refresh must be enabled again after a single idle.
        assertTrue(refresh.isEnabled());
    }

    @Test
    public void listTabsWhoseViewsAreRecreatedStillListAndRefresh() throws Exception {
        ChangeServerActivity screen = open(main.getBinding().speed, ChangeServerActivity.class);
        vipTab(screen);
        FragmentManager fragments = screen.getSupportFragmentManager();
        // Detaching and reattaching each tab destroys and rebuilds its views, so each list must
        // bind to a new RecyclerView and still refresh.
        for (Fragment tab : fragments.getFragments()) {
            fragments.beginTransaction().detach(tab).commitNow();
            fragments.beginTransaction().attach(tab).commitNow();
        }
        TestHost.idleFor(1000);
        assertRow(vipTab(screen).mBinding.recyclerView, 2, "Singapore\\|\\d+ms");
        View refresh = screen.getMBinding().mainTitle.refresh;
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        TestHost.idleFor(1000);
        assertTrue(refresh.isEnabled());
    }

    @Test
    public void vipTapSendsNonBuyerToVipScreenAndSelectsForBuyer() throws Exception {
        ChangeServerActivity screen = open(main.getBinding().speed, ChangeServerActivity.class);
        // Without purchases, a VIP tap starts VipActivity and leaves vpn_id at 0. After
        // purchasesSize is set to 1, the same tap on a newly opened screen selects United Kingdom
        // as vpn_id 101 and finishes the screen.
        vipTab(screen).mBinding.recyclerView.getChildAt(1).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, main.getSharedPreferences("vpn", 0).getInt("vpn_id", 0));

        SPUtils.getInstance().put("vpn", "purchasesSize", 1);
        screen = open(main.getBinding().speed, ChangeServerActivity.class);
        vipTab(screen).mBinding.recyclerView.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("101 United Kingdom >>", selected());
        assertTrue(screen.isFinishing());
    }

    private Dialog rewardDialog(SpeedFragment tab) {
        // Opens the reward dialog for the second entry of the VIP list, the United Kingdom server.
        tab.showAdDialog(((VpnAdapter) tab.mBinding.recyclerView.getAdapter()).list.get(1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rewardGrantsFiveHourVipAndSelectsTheServer() throws Exception {
        SpeedFragment tab = vipTab(open(main.getBinding().speed, ChangeServerActivity.class));
        Dialog dialog = rewardDialog(tab);
        // The ad button stops the countdown and runs the callback. After one idle the dialog is
        // gone, the server is selected and the VIP start time is under 5 s old. Two more seconds
        // of looper time create the VIP timer.
        dialog.findViewById(R.id.dialog_interstitial_ad_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("101 United Kingdom >>", selected());
        assertTrue(System.currentTimeMillis() - SPUtils.getInstance().getLong("vip", "startTime", 0) < 5000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(TimerHolder.vipTimer);
    }

    @Test
    public void closingTheRewardDialogGrantsNothingAndTheCountdownWaitsForTheAd() throws Exception {
        SpeedFragment tab = vipTab(open(main.getBinding().speed, ChangeServerActivity.class));
        Dialog dialog = rewardDialog(tab);
        // Closing only dismisses: after six seconds no VIP start time is stored, and vpn_id is
        // still 0.
        dialog.findViewById(R.id.dialog_interstitial_ic_close).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(0L, SPUtils.getInstance().getLong("vip", "startTime", 0));
        assertEquals(0, main.getSharedPreferences("vpn", 0).getInt("vpn_id", 0));

        // With the cached rewarded ad cleared, a dialog left open for 5 s still shows progress and
        // grants nothing. After 3 more seconds the progress hides, the dialog closes and the
        // server is selected.
        RewardAGG.INSTANCE.setRewardAGGd(null);
        dialog = rewardDialog(tab);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, tab.mBinding.progress.getVisibility());
        assertEquals(0L, SPUtils.getInstance().getLong("vip", "startTime", 0));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, tab.mBinding.progress.getVisibility());
        assertFalse(dialog.isShowing());
        assertEquals("101 United Kingdom >>", selected());
    }
}
