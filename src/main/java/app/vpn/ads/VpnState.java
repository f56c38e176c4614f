package app.vpn.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.freetech.vpn.data.VpnProfile;
import com.google.gson.Gson;
import com.ralledor.green.vpn.module.evnenix.VpnInfoData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the selected VPN server in static fields shared across the app. setCurrentVpn records the
 * change, persists the id and a Gson JSON copy of the item to the "vpn" preferences, and then runs
 * every registered listener in insertion order.
 */
public abstract class VpnState {
  public static MutableLiveData<VpnProfile> profileLiveData = new MutableLiveData<>();
  public static int currentVpnId;
  public static VpnInfoData currentInfo;
  public static boolean ready;
  public static long lastUpdated;
  public static final List<Runnable> listeners = new ArrayList<>();
  public static final VpnState INSTANCE = null;

  // Stores the selected server and notifies the listeners when it changes.
  public static final void setCurrentVpn(Context context, VpnInfoData item) {
    // Selecting the id that is already current does nothing. Because currentVpnId starts at 0, an
    // item with id 0 is treated as unchanged until another id is set. The item must be non-null.
    if (currentVpnId== item.getId()){
      return;
    }
    currentVpnId= item.getId();
    currentInfo= item;
    SharedPreferences.Editor edit = context.getSharedPreferences("vpn", Context.MODE_PRIVATE).edit();
    edit.putInt("vpn_id", currentVpnId);
    edit.putString("vpn_item", new Gson().toJson(item));
    // apply() writes the preferences asynchronously, so the listeners may run before the data
    // reaches disk.
    edit.apply();
    Iterator<Runnable> it = listeners.iterator();
     // Listeners run on the caller's thread, and they must not add or remove entries while
     // running, since the ArrayList iterator would then throw.
     while(it.hasNext()){
       it.next().run();
    }
  }

  public static final VpnInfoData getCurrentInfo() {
    return currentInfo;
  }
}
