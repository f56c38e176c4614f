/*
 * Singleton that starts the ad SDKs and picks random screen transition animations. init first
 * readies SPUtils with the context, then calls Ad.INSTANCE.init(), then starts Google Mobile Ads
 * with a completion callback, and finally starts Audience Network. getAnim picks one of three
 * fixed in/out animation pairs from the static lists.
 */
package com.common.ads;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.common.ads.utils.SPUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;

import app.config.AppConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AdSdk {
    public static final AdSdk INSTANCE = new AdSdk();

    private AdSdk() {
    }

    private static List<Integer> list1 = CollectionsKt.listOf(R.anim.in_scan, R.anim.out_scan);
    private static List<Integer> list2 = CollectionsKt.listOf(R.anim.in_right, R.anim.out_left);
    private static List<Integer> list3 = CollectionsKt.listOf(R.anim.in_top, R.anim.out_top);
    /**
     * getAnim draws indexes 0 to 2, so this list must keep exactly three pairs, each with at least
     * two entries.
     */
    private static List<? extends List<Integer>> total = CollectionsKt.listOf(list1, list2, list3);

    public final List<Integer> getAnim() {
        List result = new ArrayList<Integer>();
        // IntRange is inclusive at both ends, so the index is 0, 1 or 2; for example, 1 gives
        // [R.anim.in_right, R.anim.out_left].
        int index = RangesKt.random(new IntRange(0, 2), Random.Default);
        result.add(total.get(index).get(0));
        result.add(total.get(index).get(1));
        return result;
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SPUtils.getInstance().init(context);
        Ad.INSTANCE.init();


        // The callback runs only once Mobile Ads has finished starting up. The map is keyed by
        // adapter class name.
        MobileAds.initialize(context, it -> {
            Map<String, AdapterStatus> map = it.getAdapterStatusMap();
            Intrinsics.checkNotNullExpressionValue(map, "it.adapterStatusMap");
            // In debug builds, each adapter's state is shown as a toast
            for (Map.Entry<String, AdapterStatus> entry : map.entrySet()) {
                String key = entry.getKey();
                AdapterStatus state = entry.getValue();
                String text = "className: " + key + "   state: " + state;

                // Toasts are shown only in debug builds and only when the callback runs on the
                // main looper; on any other thread the entries are built but nothing is shown.
                if (AppConfig.debug && Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                    Application app = AppConfig.app;
                    if (app == null) {
                        // This call throws, so a null AppConfig.app never reaches Toast.makeText.
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                    }

                    Toast.makeText(app, text, Toast.LENGTH_LONG).show();
                }
            }

        });
        // Audience Network starts right after MobileAds.initialize returns, not after its
        // callback, so both may still be starting up at the same time.
        AudienceNetworkAds.initialize(context);
    }
}
