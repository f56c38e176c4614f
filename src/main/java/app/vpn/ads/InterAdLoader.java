/*
 * Starts a batch of interstitial loads: it clears loadedAds, filters the positions through
 * Ad.INSTANCE.filterNotAvailableAd, and creates one Facebook or Google ad for each remaining
 * position. Results arrive asynchronously, because each ad's callback appends itself to loadedAds
 * once it loads.
 */
package app.vpn.ads;

import android.content.Context;

import com.common.ads.Ad;
import com.common.ads.Position;
import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.facebook.InterAdFB;
import com.common.ads.ad.google.InterAdGG2;

import java.util.ArrayList;
import java.util.List;

public abstract class InterAdLoader {
  public static final InterAdLoader INSTANCE = null;
  public static ArrayList<BaseInterAd> loadedAds = new ArrayList<>();

  // Starts loading an interstitial ad for every available position; the callbacks collect the loaded ones.
  public static final void loadAds(List<Position> positions, Context context) {
    // Clearing comes before the null and empty checks, so even a call with null or no positions
    // discards the previous batch.
    loadedAds.clear();
    if(positions != null) {
      if(positions.isEmpty()) {
        return;
      }
      // The first position's id is used as the shared position argument for the filter and for
      // every ad in the batch.
      String pos= positions.get(0).getPositionId();
      List<Position> available = Ad.INSTANCE.filterNotAvailableAd(positions, pos);
      if(available.isEmpty()) {
        return;
      }
      for(Position address : available) {
        String adv= address.getAdv();
        // getAdv() must be non-null or equals() throws. The match is case-sensitive, and any value
        // other than "FB" or "google" creates no ad.
        if(adv.equals("FB")) {
          InterAdFB interAdFB = new InterAdFB(context, address.getPos_id(), pos);
          interAdFB.setTypeRatio(address.getType_ratio());
          interAdFB.loadAd();
          // The listener is attached after loadAd() is called, so it can only report events that
          // arrive after this line.
          interAdFB.setAdListener(new FbInterAdLoadCallback(interAdFB));
        } else if(adv.equals("google")) {
          InterAdGG2 interAdGG2 = new InterAdGG2(context, address.getPos_id(), pos);
          interAdGG2.setTypeRatio(address.getType_ratio());
          interAdGG2.loadAd();
          interAdGG2.setAdListener(new GoogleInterAdCallback(interAdGG2));
        }
      }
    }
  }
}
