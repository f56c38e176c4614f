/*
 * Starts interstitial ad loads for a list of placement positions. Results are collected in a
 * static list. The first position's id is used both to filter the list through Ad.INSTANCE and as
 * the id passed to every ad that gets created. Each remaining position is sent by its adv string
 * to either InterAdFB or InterAdGG2. Each ad gets its type ratio, starts loading, and then gets a
 * listener. Positions with any other adv value are skipped.
 */
package app.vpn.ads;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import com.common.ads.Ad;
import com.common.ads.Position;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.facebook.InterAdFB;
import com.common.ads.ad.google.InterAdGG2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AdHolder {
    /**
     * Shared across calls. In the code shown, FbDisconnectAdCallback adds to it when a load
     * succeeds.
     */
    public static ArrayList<BaseInterAd> loadedAds = new ArrayList<>();

    public static final void loadInterAds(List<Position> positions, Context context) {
        // The list is cleared on every call, even when positions is null or empty and nothing new
        // is loaded.
        loadedAds.clear();
        if (!(positions == null || positions.isEmpty())) {
            Ad companion = Ad.INSTANCE;
            // The id of the first position stands for the whole batch. It is used for filtering
            // and passed to each ad's constructor.
            String posId = positions.get(0).getPositionId();
            List<Position> filteredPositions = companion.filterNotAvailableAd(positions, posId);
            if (!filteredPositions.isEmpty()) {
                Log.e("aaa", "loadInterAd: 加载  VPN 断开链接时");
                Iterator<Position> iterator = filteredPositions.iterator();
                while (iterator.hasNext()) {
                    Position position = iterator.next();
                    String str = position.getAdv();
                    int hashCode = str.hashCode();
                    // When the hash matches this constant, control goes on to the "google"
                    // equality check below. Otherwise only an adv whose hash is 2236 and which
                    // equals "FB" reaches the InterAdFB branch, and everything else is skipped.
                    if (hashCode != -1240244679) {
                        if (hashCode != 2236 || !str.equals("FB")) {
                            continue;
                        }

                        // The ad goes into the holder before the callback is built, because
                        // FbDisconnectAdCallback reads it from adHolder.element.
                        Ref.ObjectRef<BaseInterAd> adHolder = new Ref.ObjectRef<>();
                        BaseInterAd baseInterAd = new InterAdFB(context, position.getPos_id(), posId);
                        adHolder.element = baseInterAd;
                        int typeRatio = position.getType_ratio();
                        baseInterAd.setTypeRatio(typeRatio);
                        baseInterAd.loadAd();
                        baseInterAd.setAdListener(new FbDisconnectAdCallback(adHolder));
                        continue;
                    }
                    if (!str.equals("google")) {
                        continue;
                    }

                    // In this branch the ad object is handed straight to its callback, with no
                    // shared holder.
                    InterAdGG2 baseInterAd2 = new InterAdGG2(context, position.getPos_id(), posId);
                    int typeRatio2 = position.getType_ratio();
                    baseInterAd2.setTypeRatio(typeRatio2);
                    baseInterAd2.loadAd();
                    baseInterAd2.setAdListener(new GoogleDisconnectAdCallback(baseInterAd2));
                }
            }
        }
    }
}
