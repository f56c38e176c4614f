/*
 * Loads interstitial ads from several networks for one placement and shows one of those that
 * finished loading. loadInterAd swaps the static resultAd for a fresh list and filters the given
 * positions through Ad.filterNotAvailableAd. It then starts an InterAdFB or InterAdGG2 load for
 * each remaining position, and each load that succeeds appends its ad to that round's list. Either
 * showAd overload then picks one loaded ad by type ratio through Ad.selectIndexBy, removes it from
 * resultAd, replaces its listener and shows it with the transition from AdSdk.getAnim. The
 * overload with a Runnable also runs the callback when the ad closes or fails, or at once when
 * nothing is ready.
 */
package com.common.ads.inter;

import app.util.LogUtil;
import app.config.AppConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.common.ads.Ad;
import com.common.ads.AdSdk;
import com.common.ads.Position;
import com.common.ads.ad.AdCallback;
import com.common.ads.ad.AdException;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.facebook.InterAdFB;
import com.common.ads.ad.google.InterAdGG2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InterAd {
    public static final InterAd INSTANCE = new InterAd();
    /**
     * Holds only ads whose load succeeded, in the order they finished. showAd removes each ad it
     * shows, and loadInterAd and setResultAd replace the whole list.
     */
    private static ArrayList<BaseInterAd> resultAd = new ArrayList<>();

    private InterAd() {
    }

    public final ArrayList<BaseInterAd> getResultAd() {
        return resultAd;
    }

    /**
     * Starts the loads and returns, and resultAd fills later as callbacks arrive. A showAd right
     * after this call may therefore find the list empty. A null or empty list still clears
     * resultAd.
     */
    public final void loadInterAd(List<Position> list, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Swapping in a new list drops every ad left from the previous round, so resultAd reflects
        // only this call's loads.
        final ArrayList<BaseInterAd> round = resultAd = new ArrayList<>();
        if (list != null) {
            if (list.isEmpty()) {
                return;
            }
            // The first position's id stands for the whole list: it goes to the filter and to
            // every ad created below.
            String positionId = list.get(0).getPositionId();
            Log.e("aaa", "loadInterAd:  加载  切换节点");
            List<Position> filterNotAvailableAd = Ad.INSTANCE.filterNotAvailableAd(list, positionId);
            // When the filter leaves nothing, no ad loads and resultAd stays empty.
            if (filterNotAvailableAd.isEmpty()) {
                return;
            }
            for (Position position : filterNotAvailableAd) {
                String adv = position.getAdv();
                // Only the adv values "FB" and "google" create an ad; any other value loads
                // nothing for that position. The hash test runs first, and equals must then also
                // match the text.
                int hashCode = adv.hashCode();
                if (hashCode != -1240244679) {
                    if (hashCode == 2236 && adv.equals("FB")) {
                        InterAdFB fbInterAd = new InterAdFB(context, position.getPos_id(), positionId);
                        // showAd later reads this ratio to weigh this ad against the others.
                        fbInterAd.setTypeRatio(position.getType_ratio());
                        fbInterAd.loadAd();
                        fbInterAd.setAdListener(new AdCallback() {
                            @Override // com.common.ads.ad.AdCallback
                            public void onAdClosed() {
                                String message = "fb inter ad  closed ---";
                                // The toast needs AppConfig.debug and a match between
                                // LogUtil.logFormat's result and the current Looper. An unset
                                // AppConfig.app throws rather than reaching Toast.
                                if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                                    Application application = AppConfig.app;
                                    if (application == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("app");
                                        throw null;
                                    }
                                    Toast.makeText(application, message, 1).show();
                                }
                            }

                            @Override // com.common.ads.ad.AdCallback
                            public void onAdFailedToLoad(AdException adException) {
                                // A null adException makes the message end with the text null
                                // rather than failing.
                                String message = new StringBuilder("fb inter ad load error --- ").append(adException != null ? adException.getMessage() : null).toString();
                                if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                                    Application application = AppConfig.app;
                                    if (application == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("app");
                                        throw null;
                                    }
                                    Toast.makeText(application, message, 1).show();
                                }
                            }

                            @Override // com.common.ads.ad.AdCallback
                            public void onAdLoaded() {
                                String message = "fb inter ad load success ---";
                                if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                                    Application application = AppConfig.app;
                                    if (application == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("app");
                                        throw null;
                                    }
                                    Toast.makeText(application, message, 1).show();
                                }
                                // The ad is added only on success, so a failed load leaves no
                                // entry that showAd could pick.
                                round.add(fbInterAd);
                            }
                        });
                    }
                } else if (adv.equals("google")) {
                    // Built with the same arguments and the same ratio, load and listener steps as
                    // the FB branch.
                    InterAdGG2 ggInterAd = new InterAdGG2(context, position.getPos_id(), positionId);
                    ggInterAd.setTypeRatio(position.getType_ratio());
                    ggInterAd.loadAd();
                    ggInterAd.setAdListener(new AdCallback() {
                        @Override // com.common.ads.ad.AdCallback
                        public void onAdClosed() {
                            String message = "google inter ad  closed ---";
                            if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                                Application application = AppConfig.app;
                                if (application == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("app");
                                    throw null;
                                }
                                Toast.makeText(application, message, 1).show();
                            }
                        }

                        @Override // com.common.ads.ad.AdCallback
                        public void onAdFailedToLoad(AdException adException) {
                            // The message appends the ad id from getAdId, followed by a space,
                            // after the error text.
                            String message = new StringBuilder("google inter ad load error --- ").append(adException != null ? adException.getMessage() : null).append(" 切换节点 id --------  ").append(ggInterAd.getAdId()).append(' ').toString();
                            if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                                Application application = AppConfig.app;
                                if (application == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("app");
                                    throw null;
                                }
                                Toast.makeText(application, message, 1).show();
                            }
                        }

                        @Override // com.common.ads.ad.AdCallback
                        public void onAdLoaded() {
                            String message = new StringBuilder("google inter ad load success --- 切换节点 id --------  ").append(ggInterAd.getAdId()).append(' ').toString();
                            if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                                Application application = AppConfig.app;
                                if (application == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("app");
                                    throw null;
                                }
                                Toast.makeText(application, message, 1).show();
                            }
                            // As in the FB branch, only a successful load enters round.
                            round.add(ggInterAd);
                        }
                    });
                }
            }
        }
    }

    /**
     * Replaces the shared list outright. Later load callbacks add only to the list of their own
     * round.
     */
    public final void setResultAd(ArrayList<BaseInterAd> arrayList) {
        // Rejects a null list; an empty list simply makes showAd find nothing.
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        resultAd = arrayList;
    }

    /**
     * Shows nothing when no ad has loaded. The shown ad leaves resultAd, so it is not picked again.
     */
    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!resultAd.isEmpty()) {
            // Ratios are gathered in resultAd's order, so the index from selectIndexBy points at
            // the same ad in resultAd. For example, ratios 3 and 7 give [3, 7]. Index 1 picks the
            // second loaded ad, and after removal one ad is left.
            ArrayList<Integer> arrayList = new ArrayList<>();
            Iterator<BaseInterAd> it = resultAd.iterator();
            while (it.hasNext()) {
                arrayList.add(Integer.valueOf(it.next().getTypeRatio()));
            }
            int selectIndexBy = Ad.INSTANCE.selectIndexBy(arrayList);
            final BaseInterAd baseInterAd = resultAd.get(selectIndexBy);
            Intrinsics.checkNotNullExpressionValue(baseInterAd, "resultAd[index]");
            final BaseInterAd baseInterAd2 = baseInterAd;
            resultAd.remove(baseInterAd2);
            // This listener only logs, so nothing else reacts to the shown ad's close or failure.
            baseInterAd2.setAdListener(new AdCallback() {
                @Override // com.common.ads.ad.AdCallback
                public void onAdClosed() {
                    String message = "inter ad closed";
                    if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        Toast.makeText(application, message, 1).show();
                    }
                }

                @Override // com.common.ads.ad.AdCallback
                public void onAdFailedToLoad(AdException adException) {
                    String message = new StringBuilder("inter ad error --- ").append(adException != null ? adException.getMessage() : null).toString();
                    if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        Toast.makeText(application, message, 1).show();
                    }
                }

                @Override // com.common.ads.ad.AdCallback
                public void onAdLoaded() {
                    String message = "inter ad success ---";
                    if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                        Application application = AppConfig.app;
                        if (application == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        Toast.makeText(application, message, 1).show();
                    }
                }
            });
            baseInterAd2.show(activity);
            List<Integer> anim = AdSdk.INSTANCE.getAnim();
            // getAnim must hold at least two entries, used as the enter and exit animations; fewer
            // throw IndexOutOfBoundsException.
            activity.overridePendingTransition(anim.get(0).intValue(), anim.get(1).intValue());
        }
    }

    /**
     * Runs runnable at once when no ad has loaded or the picked ad has no listener. Otherwise it
     * leaves runnable to the ad's close or failure callback.
     */
    public final void showAd(Activity activity, final Runnable runnable) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        if (!resultAd.isEmpty()) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            Iterator<BaseInterAd> it = resultAd.iterator();
            while (it.hasNext()) {
                arrayList.add(Integer.valueOf(it.next().getTypeRatio()));
            }
            // The selection works as in the one-argument showAd: ratios are listed in resultAd
            // order, the index maps back into resultAd, and the ad is removed so it is not offered
            // again.
            int selectIndexBy = Ad.INSTANCE.selectIndexBy(arrayList);
            final BaseInterAd baseInterAd = resultAd.get(selectIndexBy);
            Intrinsics.checkNotNullExpressionValue(baseInterAd, "resultAd[index]");
            final BaseInterAd result = baseInterAd;
            resultAd.remove(result);
            StringBuilder newBuilder = new StringBuilder("节点 -- 监听 --- ");
            newBuilder.append(result.getAdListener());
            String message = newBuilder.toString();
            // Debug-only report of the listener the picked ad holds before it is replaced below.
            if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
                Application application = AppConfig.app;
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                Toast.makeText(application, message, 1).show();
            }
            // An ad from loadInterAd always has a listener here, because both branches there set
            // one. An ad supplied through setResultAd may not have one and then takes the else
            // branch.
            if (result.getAdListener() != null) {
                result.setAdListener(new AdCallback() {
                    @Override // com.common.ads.ad.AdCallback
                    public void onAdClosed() {
                        String message2 = "inter ad closed";
                        if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message2, "T"), Looper.myLooper())) {
                            Application application2 = AppConfig.app;
                            if (application2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("app");
                                throw null;
                            }
                            Toast.makeText(application2, message2, 1).show();
                        }
                        // Running the runnable and then clearing the listener keeps a later event
                        // from running it again.
                        runnable.run();
                        result.setAdListener(null);
                    }

                    @Override // com.common.ads.ad.AdCallback
                    public void onAdFailedToLoad(AdException adException) {
                        String message2 = new StringBuilder("inter ad error --- ").append(adException != null ? adException.getMessage() : null).toString();
                        if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message2, "T"), Looper.myLooper())) {
                            Application application2 = AppConfig.app;
                            if (application2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("app");
                                throw null;
                            }
                            Toast.makeText(application2, message2, 1).show();
                        }
                        // A failure event also runs runnable, so the caller continues even when no
                        // ad appears.
                        runnable.run();
                        result.setAdListener(null);
                    }

                    @Override // com.common.ads.ad.AdCallback
                    public void onAdLoaded() {
                        // A load event does not run runnable; only close or failure do.
                        String message2 = "inter ad success ---";
                        if (AppConfig.debug && Intrinsics.areEqual(LogUtil.logFormat("log: ", message2, "T"), Looper.myLooper())) {
                            Application application2 = AppConfig.app;
                            if (application2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("app");
                                throw null;
                            }
                            Toast.makeText(application2, message2, 1).show();
                        }
                    }
                });
            } else {
                // runnable runs before show is called, so the caller's next step does not wait for
                // the ad.
                runnable.run();
                result.setAdListener(null);
            }
            // The ad is shown on both branches; in the listener branch runnable waits for close or
            // failure.
            result.show(activity);
            List<Integer> anim = AdSdk.INSTANCE.getAnim();
            // getAnim needs the same two entries as in the one-argument overload.
            activity.overridePendingTransition(anim.get(0).intValue(), anim.get(1).intValue());
            return;
        }
        // With resultAd empty there is no ad to show, so runnable runs directly and the caller is
        // not left waiting.
        runnable.run();
    }
}
