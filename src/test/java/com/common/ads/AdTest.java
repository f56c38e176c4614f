/*
 * Tests the ad layer under Robolectric, with slot positions loaded from the backend resource. It
 * covers how deal fills each slot, how weighted selection drops positions over their show or click
 * caps, and how daily counts reset on a new day. It also checks that interstitial, native, open
 * and rewarded ads load, show and run their follow-up steps once the main looper is idled. Ad,
 * Statistical and the native holders are singletons that persist between tests, so several tests
 * clear statics or set counts before relying on them.
 */
package com.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.NativeView;
import com.common.ads.ad.facebook.NativeAdFB;
import com.common.ads.ad.google.InterAdGG2;
import com.common.ads.ad.google.OpAdGG;
import com.common.ads.ad.google.RewardAGG;
import com.common.ads.inter.InterAd;
import com.common.ads.native_.DisConnNative;
import com.common.ads.native_.HomeNative;
import com.common.ads.native_.SuccessNative;
import com.common.ads.nativeview.TemplateView;
import com.common.ads.nativeview.TemplateView2;
import com.common.ads.statistic.AdCount;
import com.common.ads.statistic.CountBean;
import com.common.ads.statistic.Statistical;
import com.common.ads.statistic.StatisticalUtil;
import com.common.ads.utils.SPUtils;
import com.facebook.ads.NativeAdListener;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.vpn.ads.AdHolder;
import app.vpn.ads.InterAdLoader;
import app.vpn.ads.VpnInterAdLoader;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final Ad ad = Ad.INSTANCE;
    private final Statistical stat = Statistical.INSTANCE;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Feeds the adHolder object of backend.json through Gson into deal, so every test starts
        // from the same slot table. Each slot gets a Google then a Facebook position, with caps of
        // 10 shows and 3 clicks, as the first test checks.
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8)) {
            ad.deal(new Gson().fromJson(JsonParser.parseReader(in).getAsJsonObject().get("adHolder"),
                    AdHolderEntity.class).getPos());
        }
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * Runs every pending main-looper task. Ad loads, shows and follow-up steps in these tests
     * complete only after this call, as the before-and-after assertions show.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dealFillsEachSlotWithItsPositionsAndLimits() {
        // Maps nine slot keys to the getter that must hold their list. For key 300204, entry 0
        // must be gg-300204 with positionId 300204, and entry 1 must be fb-300204.
        Map<String, List<Position>> slots = Map.of("300201", ad.getOpenAds(), "300202", ad.getMainNativeAds(),
                "300203", ad.getConnInterAds(), "300204", ad.getChangeInterAds(),
                "300205", ad.getCompleteBackInterAds(), "300206", ad.getCompleteNativeAds(),
                "300207", ad.getDisVpnInterAds(), "300210", ad.getSpeedAds(), "300211", ad.getDialogNativeAd());
        slots.forEach((key, list) -> {
            assertEquals(key, list.get(0).getPositionId());
            assertEquals("gg-" + key, list.get(0).getPos_id());
            assertEquals("fb-" + key, list.get(1).getPos_id());
            // Caps are kept per slot and then per pos_id: the total map is keyed by slot, and each
            // slot's ad map is keyed by position id.
            Map<String, AdCount> counts = ad.getTotalMap().get(key).getAdMap();
            assertEquals(10, counts.get("gg-" + key).getGgMaxShowCount());
            assertEquals(3, counts.get("gg-" + key).getGgMaxClickCount());
            assertEquals(10, counts.get("fb-" + key).getFbMaxShowCount());
            assertEquals(3, counts.get("fb-" + key).getFbMaxClickCount());
        });
    }

    @Test
    public void weightedChoiceDropsAdsOverTheirShowOrClickCap() {
        // With weights 0, 4, 0, only index 1 can ever be picked.
        assertEquals(1, ad.selectIndexBy(List.of(0, 4, 0)));
        List<Position> inter = ad.getChangeInterAds();
        assertEquals(inter, ad.filterNotAvailableAd(inter, "300204"));
        // Ten Google shows reach the show cap of 10, so only the Facebook entry remains and
        // selectAd must return it. After ten Facebook shows nothing remains, and selectAd returns
        // null.
        for (int i = 0; i < 10; i++) stat.gGShow("300204", "gg-300204");
        assertEquals(List.of(inter.get(1)), ad.filterNotAvailableAd(inter, "300204"));
        assertEquals("fb-300204", ad.selectAd(inter).getPos_id());
        for (int i = 0; i < 10; i++) stat.fBShow("300204", "fb-300204");
        assertNull(ad.selectAd(inter));

        // The native filter keeps the Google entry after 10 shows but drops Facebook after 3
        // clicks. For natives, then, reaching the show count does not exclude a position.
        List<Position> natives = ad.getMainNativeAds();
        for (int i = 0; i < 10; i++) stat.gGShow("300202", "gg-300202");
        for (int i = 0; i < 3; i++) stat.fBClick("300202", "fb-300202");
        assertEquals(List.of(natives.get(0)), ad.filterNotAvailableAdNativeView(natives, "300202"));
    }

    @Test
    public void appStartKeepsTodaysCountsAndResetsOldOnes() {
        // A show recorded before init counts as today's, so init keeps it in both the slot total
        // and the per-position map.
        stat.gGShow("300204", "gg-300204");
        AdSdk.INSTANCE.init(activity);
        idle();
        CountBean bean = ad.getTotalMap().get("300204");
        assertEquals(1, bean.getGgShowCount());
        assertEquals(1, bean.getAdMap().get("gg-300204").getGgShowCount());

        // Backdating lastTime to a past day makes the next init treat the counts as stale. The
        // slot total returns to 0 and the per-position map empties.
        SPUtils.getInstance().put("lastTime", "2000-01-01");
        AdSdk.INSTANCE.init(activity);
        bean = ad.getTotalMap().get("300204");
        assertEquals(0, bean.getGgShowCount());
        assertTrue(bean.getAdMap().isEmpty());
    }

    @Test
    public void interstitialPoolShowsAnAdAndRunsTheNextStepOnClose() {
        // A one-element array lets the lambdas count how many times the next step ran.
        int[] runs = new int[1];
        InterAd.INSTANCE.loadInterAd(ad.getChangeInterAds(), activity);
        idle();
        // Both the Google and the Facebook position of slot 300204 load into the pool.
        assertEquals(2, InterAd.INSTANCE.getResultAd().size());

        // showAd does not run the next step synchronously; it runs once the looper idles. Exactly
        // one show is then counted across both networks.
        InterAd.INSTANCE.showAd(activity, () -> runs[0]++);
        assertEquals(0, runs[0]);
        idle();
        assertEquals(1, runs[0]);
        assertEquals(1, StatisticalUtil.INSTANCE.ggShowTotalCount() + StatisticalUtil.INSTANCE.fbShowTotalCount());

        // The other three loaders each fill their own pool from a slot with two positions, giving
        // sizes 2, 2 and 2.
        InterAdLoader.loadAds(ad.getConnInterAds(), activity);
        VpnInterAdLoader.loadAds(ad.getCompleteBackInterAds(), activity);
        AdHolder.loadInterAds(ad.getDisVpnInterAds(), activity);
        idle();
        assertEquals(List.of(2, 2, 2), List.of(InterAdLoader.loadedAds.size(), VpnInterAdLoader.resultAd.size(),
                AdHolder.loadedAds.size()));

        // After an empty list is loaded, showAd runs the next step at once, with no idle needed,
        // taking runs to 2.
        InterAd.INSTANCE.loadInterAd(List.of(), activity);
        InterAd.INSTANCE.showAd(activity, () -> runs[0]++);
        assertEquals(2, runs[0]);
    }

    @Test
    public void nativeAdFillsTheViewFromGoogleOrFacebook() {
        NativeView view = new NativeView(activity);
        // Index 0 fills the view with a TemplateView whose primary text reads Ad. Index 1, used
        // with the dialog slot, gives a TemplateView2.
        ad.loadNativeAd(ad.getMainNativeAds(), view, 0);
        idle();
        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof TemplateView);
        assertEquals("Ad", ((TextView) view.findViewById(R.id.primary)).getText().toString());
        NativeView dialogView = new NativeView(activity);
        ad.loadNativeAd(ad.getDialogNativeAd(), dialogView, 1);
        idle();
        assertTrue(dialogView.getChildAt(0) instanceof TemplateView2);

        // A loaded Facebook native adds no child by itself. The view fills only when showAd is
        // called with the slot key, and that call counts one Facebook show under 300206.
        Position fb = ad.getCompleteNativeAds().get(1);
        fb.setPositionId("300206");
        NativeView fbView = new NativeView(activity);
        ad.loadNativeAd(List.of(fb), fbView, 0);
        idle();
        assertEquals(0, fbView.getChildCount());
        fbView.showAd("300206");
        assertEquals("Advertiser", ((TextView) fbView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(1, ad.getTotalMap().get("300206").getFbShowCount());
    }

    @Test
    public void splashFactoryGivesOnlyTheLoadedGoogleOpenAdAfterThreeSeconds() {
        List<List<? extends BaseOpenAd>> results = new ArrayList<>();
        // Nothing is delivered during the first idle. After three seconds of looper time, exactly
        // one result arrives: a list holding only the loaded Google open ad, with type ratio 1.
        ad.openAdLoadSuccessFactory(new FrameLayout(activity), activity, ad.getOpenAds(), results::add);
        idle();
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(1, results.size());
        List<? extends BaseOpenAd> loaded = results.get(0);
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof OpAdGG && loaded.get(0).isAvailable());
        assertEquals(1, loaded.get(0).getTypeRatio());
    }

    @Test
    public void rewardedAdRunsItsStepOnlyOnReward() {
        int[] runs = new int[1];
        // Shows made before the load completes run nothing, including the one right after load is
        // called. Only a show made after idling runs the step, and only when the next idle
        // delivers the reward.
        RewardAGG.INSTANCE.setRewardAGGd(null);
        RewardAGG.INSTANCE.show(activity, () -> runs[0]++);
        RewardAGG.INSTANCE.load(activity, "gg-300210");
        RewardAGG.INSTANCE.show(activity, () -> runs[0]++);
        idle();
        assertEquals(0, runs[0]);

        RewardAGG.INSTANCE.show(activity, () -> runs[0]++);
        assertEquals(0, runs[0]);
        idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void allZeroWeightsPickTheFirstEntry() {
        // With all weights zero, index 0 is returned rather than none. A sole position whose
        // weight arguments are 0 is therefore still selected.
        assertEquals(0, ad.selectIndexBy(List.of(0, 0)));
        Position zero = new Position(3, "google", "gg-300204", "300204", 0, 0, "300204", 3, 10);
        assertEquals(zero, ad.selectAd(List.of(zero)));
    }

    @Test
    public void nativeLoadsSkipPositionsOverTheirClickCap() {
        // Three Google clicks reach the click cap for 300202, so both loaders skip the Google
        // position and nothing attaches on load. Showing the slot afterwards fills the view from
        // the Facebook ad, whose title view appears.
        for (int i = 0; i < 3; i++) stat.gGClick("300202", "gg-300202");
        NativeView view = new NativeView(activity);
        ad.loadNativeAd(ad.getMainNativeAds(), view, 0);
        NativeView home = new NativeView(activity);
        HomeNative.INSTANCE.load(ad.getMainNativeAds(), 0, activity, home);
        idle();
        assertEquals(0, view.getChildCount());
        assertEquals(0, home.getChildCount());
        view.showAd("300202");
        assertNotNull(view.findViewById(R.id.native_ad_title));
    }

    @Test
    public void singletonNativesShowOnlyALoadedAdOfAnAvailablePosition() {
        for (Class<?> holder : List.of(DisConnNative.class, SuccessNative.class)) {
            // Both holders keep loaded ads in static fields. Clearing them stops ads from earlier
            // tests from being shown here.
            ReflectionHelpers.setStaticField(holder, "nativeAd", null);
            ReflectionHelpers.setStaticField(holder, "fbNativeAd", null);
        }
        // Google click caps on slots 300211 and 300206 leave only the Facebook positions. Shows
        // made before idling add no child, because nothing has loaded yet; shows made after idling
        // attach the Facebook layout.
        for (int i = 0; i < 3; i++) stat.gGClick("300211", "gg-300211");
        for (int i = 0; i < 3; i++) stat.gGClick("300206", "gg-300206");
        NativeView dialog = new NativeView(activity);
        NativeView success = new NativeView(activity);
        DisConnNative.INSTANCE.load(ad.getDialogNativeAd(), 1, activity);
        SuccessNative.INSTANCE.load(ad.getCompleteNativeAds(), 0, activity);
        DisConnNative.INSTANCE.showAd(activity, dialog);
        SuccessNative.INSTANCE.showAd(activity, success);
        assertEquals(0, dialog.getChildCount() + success.getChildCount());
        idle();
        DisConnNative.INSTANCE.showAd(activity, dialog);
        SuccessNative.INSTANCE.showAd(activity, success);
        assertNotNull(dialog.findViewById(R.id.native_ad_title));
        assertNotNull(success.findViewById(R.id.native_ad_title));
    }

    /**
     * Imitates a user click by reading the Facebook ad's private listener field and calling
     * onAdClicked on it.
     */
    private static void click(Object fbAd) {
        ((NativeAdListener) ReflectionHelpers.getField(fbAd, "listener")).onAdClicked((com.facebook.ads.Ad) fbAd);
    }

    @Test
    public void facebookNativeClickedPastItsCapHidesItsContainer() {
        // A standalone Facebook native and the dialog holder's Facebook ad are each clicked three
        // times, reaching the click cap of 3. The standalone container then becomes GONE and the
        // dialog view INVISIBLE.
        NativeAdFB fb = new NativeAdFB(activity, "fb-300206", "300206");
        fb.load();
        Position dialogFb = ad.getDialogNativeAd().get(1);
        dialogFb.setPositionId("300211");
        ReflectionHelpers.setStaticField(DisConnNative.class, "nativeAd", null);
        DisConnNative.INSTANCE.load(List.of(dialogFb), 1, activity);
        idle();
        FrameLayout container = new FrameLayout(activity);
        fb.show(container);
        NativeView dialog = new NativeView(activity);
        DisConnNative.INSTANCE.showAd(activity, dialog);
        for (int i = 0; i < 3; i++) {
            click(ReflectionHelpers.getField(fb, "nativeAd"));
            click(ReflectionHelpers.getStaticField(DisConnNative.class, "fbNativeAd"));
        }
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }

    @Test
    public void shownFullScreenAdsAreSpent() {
        // Each full-screen ad is available after loading and not after being shown. The
        // interstitial pool drops the ad it showed, leaving 1 of its 2.
        OpAdGG open = new OpAdGG(activity, "gg-300201", "300201");
        InterAdGG2 inter = new InterAdGG2(activity, "gg-300203", "300203");
        open.loadAd();
        inter.loadAd();
        InterAd.INSTANCE.loadInterAd(ad.getChangeInterAds(), activity);
        idle();
        assertTrue(open.isAvailable() && inter.isLoaded());
        open.show(activity);
        inter.show(activity);
        InterAd.INSTANCE.showAd(activity, () -> { });
        idle();
        assertFalse(open.isAvailable() || inter.isLoaded());
        assertEquals(1, InterAd.INSTANCE.getResultAd().size());
    }
}
