/*
 * Runs the same loading flow as InterAdLoader but collects into resultAd. It clears the list,
 * filters the positions with the first position's id, and creates an ad for each "FB" or "google"
 * entry. The ads are then attached to FbInterAdCallback or GgInterAdCallback, which append
 * successful loads.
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

public abstract class VpnInterAdLoader {
  public static final VpnInterAdLoader INSTANCE = null;
  public static ArrayList<BaseInterAd> resultAd = new ArrayList<>();

  // Starts loading an interstitial ad for every available position; the callbacks collect the loaded ones.
  public static final void loadAds(List<Position> positions, Context context) {
    // Because the list is emptied first, ads loaded by an earlier call are discarded even when
    // this call returns early.
    resultAd.clear();
    if(positions != null) {
      if(positions.isEmpty()) {
        return;
      }
      String pos = positions.get(0).getPositionId();
      // If the filter leaves nothing, the method returns with resultAd empty and no ads created.
      List<Position> arrayList = Ad.INSTANCE.filterNotAvailableAd(positions, pos);
      if(arrayList.isEmpty()) {
        return;
      }
      for(Position position : arrayList) {
        String a = position.getAdv();
        if(a.equals("FB")) {
          InterAdFB fb = new InterAdFB(context, position.getPos_id(), pos);
          fb.setTypeRatio(position.getType_ratio());
          fb.loadAd();
          fb.setAdListener(new FbInterAdCallback(fb));
        } else if(a.equals("google")) {
          // The Google branch reuses the variable name fb for an InterAdGG2 instance, and it is
          // registered with GgInterAdCallback.
          InterAdGG2 fb = new InterAdGG2(context, position.getPos_id(), pos);
          fb.setTypeRatio(position.getType_ratio());
          fb.loadAd();
          fb.setAdListener(new GgInterAdCallback(fb));
        }
      }
    }
  }
}
