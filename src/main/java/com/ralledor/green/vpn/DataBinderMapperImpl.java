/*
 * Creates the binding object for an inflated layout. A layout resource id is first turned into a
 * local number from 1 to 15, and the root view's tag must then match the expected
 * "layout/<name>_0" string before the matching binding class is built. Two static tables serve
 * lookups in the other direction: tag string to layout id, and binding id to property name. The
 * single-view lookup is the one that builds bindings; the view-array lookup never returns one.
 * collectDependencies adds one further mapper alongside this one.
 */
package com.ralledor.green.vpn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.databinding.ActivityChangeServerBindingImpl;
import com.ralledor.green.vpn.databinding.ActivityChargeBindingImpl;
import com.ralledor.green.vpn.databinding.ActivityConnectedBindingImpl;
import com.ralledor.green.vpn.databinding.ActivityMainBindingImpl;
import com.ralledor.green.vpn.databinding.ActivityPrivacyBindingImpl;
import com.ralledor.green.vpn.databinding.ActivityRateBindingImpl;
import com.ralledor.green.vpn.databinding.ActivityVipBindingImpl;
import com.ralledor.green.vpn.databinding.ActivityEvneNixBindingImpl;
import com.ralledor.green.vpn.databinding.CommonTitle2BindingImpl;
import com.ralledor.green.vpn.databinding.CommonTitle3BindingImpl;
import com.ralledor.green.vpn.databinding.CommonTitleBindingImpl;
import com.ralledor.green.vpn.databinding.DialogPrivacyBindingImpl;
import com.ralledor.green.vpn.databinding.FragmentFreeBindingImpl;
import com.ralledor.green.vpn.databinding.PopChangeServerLayoutBindingImpl;
import com.ralledor.green.vpn.databinding.EvneNixItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCHANGESERVER = 1;

  private static final int LAYOUT_ACTIVITYCHARGE = 2;

  private static final int LAYOUT_ACTIVITYCONNECTED = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPRIVACY = 5;

  private static final int LAYOUT_ACTIVITYRATE = 6;

  private static final int LAYOUT_ACTIVITYVIP = 7;

  private static final int LAYOUT_ACTIVITYVPNLIST = 8;

  private static final int LAYOUT_COMMONTITLE = 9;

  private static final int LAYOUT_COMMONTITLE2 = 10;

  private static final int LAYOUT_COMMONTITLE3 = 11;

  private static final int LAYOUT_DIALOGPRIVACY = 12;

  private static final int LAYOUT_FRAGMENTFREE = 13;

  private static final int LAYOUT_POPCHANGESERVERLAYOUT = 14;

  private static final int LAYOUT_VPNLISTITEM = 15;

  /**
   * Sized for its 15 entries; it is filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout resource id maps to exactly one local constant; a layout missing here makes
    // getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_change_server, LAYOUT_ACTIVITYCHANGESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_connected, LAYOUT_ACTIVITYCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_rate, LAYOUT_ACTIVITYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.activity_vpn_list, LAYOUT_ACTIVITYVPNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.common_title2, LAYOUT_COMMONTITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.common_title3, LAYOUT_COMMONTITLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.fragment_free, LAYOUT_FRAGMENTFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.pop_change_server_layout, LAYOUT_POPCHANGESERVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralledor.green.vpn.R.layout.vpn_list_item, LAYOUT_VPNLISTITEM);
  }

  /**
   * Unknown layout ids return null without touching the view. For a known id, a null tag throws
   * RuntimeException and a wrong tag throws IllegalArgumentException with the received value, so a
   * view inflated from a different layout fails loudly rather than getting the wrong binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A lookup miss yields 0, which the next check treats as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known, so views of other layouts need no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws; control leaves the switch only when no
      // case matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGESERVER: {
          // Example: a view from activity_main must carry the tag "layout/activity_main_0" to get
          // an ActivityMainBindingImpl; equals is called on the literal, so any tag type compares
          // safely.
          if ("layout/activity_change_server_0".equals(tag)) {
            return new ActivityChangeServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTED: {
          if ("layout/activity_connected_0".equals(tag)) {
            return new ActivityConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATE: {
          if ("layout/activity_rate_0".equals(tag)) {
            return new ActivityRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        // The activity_vpn_list layout is served by ActivityEvneNixBindingImpl; both names must
        // stay paired with the tag check below.
        case  LAYOUT_ACTIVITYVPNLIST: {
          if ("layout/activity_vpn_list_0".equals(tag)) {
            return new ActivityEvneNixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vpn_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLE: {
          if ("layout/common_title_0".equals(tag)) {
            return new CommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLE2: {
          if ("layout/common_title2_0".equals(tag)) {
            return new CommonTitle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTITLE3: {
          if ("layout/common_title3_0".equals(tag)) {
            return new CommonTitle3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREE: {
          if ("layout/fragment_free_0".equals(tag)) {
            return new FragmentFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHANGESERVERLAYOUT: {
          if ("layout/pop_change_server_layout_0".equals(tag)) {
            return new PopChangeServerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_change_server_layout is invalid. Received: " + tag);
        }
        // Likewise vpn_list_item is served by EvneNixItemBindingImpl.
        case  LAYOUT_VPNLISTITEM: {
          if ("layout/vpn_list_item_0".equals(tag)) {
            return new EvneNixItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpn_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table.
    return null;
  }

  /**
   * Returns null in every case. It checks only that the first view of a known layout has a tag,
   * throwing RuntimeException if not, and builds nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, using the LayoutIds table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.tagToId.get(tag);
    // Unknown tags also return 0, so callers cannot tell an unknown tag from a null one.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not registered in BrIds, because SparseArray.get returns null on a
    // miss.
    String tmpVal = BrIds.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the mapper from androidx.databinding.library.baseAdapters next to this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding property ids to their names; it is abstract and used only through its static
   * table.
   */
  public abstract static class BrIds {
    public static final SparseArray<String> namesById = new SparseArray<String>(4);

    static {
      // Id 0 is "_all"; ids 1 to 3 are title and two spellings of titleObj.
      namesById.put(0, "_all");
      namesById.put(1, "title");
      namesById.put(2, "titleObj");
      namesById.put(3, "title_obj");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; it holds the same 15 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public abstract static class LayoutIds {
    public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(15);

    static {
      // Each key is exactly the tag string that getDataBinder checks for the same layout, so the
      // two lists must change together.
      tagToId.put("layout/activity_change_server_0", com.ralledor.green.vpn.R.layout.activity_change_server);
      tagToId.put("layout/activity_charge_0", com.ralledor.green.vpn.R.layout.activity_charge);
      tagToId.put("layout/activity_connected_0", com.ralledor.green.vpn.R.layout.activity_connected);
      tagToId.put("layout/activity_main_0", com.ralledor.green.vpn.R.layout.activity_main);
      tagToId.put("layout/activity_privacy_0", com.ralledor.green.vpn.R.layout.activity_privacy);
      tagToId.put("layout/activity_rate_0", com.ralledor.green.vpn.R.layout.activity_rate);
      tagToId.put("layout/activity_vip_0", com.ralledor.green.vpn.R.layout.activity_vip);
      tagToId.put("layout/activity_vpn_list_0", com.ralledor.green.vpn.R.layout.activity_vpn_list);
      tagToId.put("layout/common_title_0", com.ralledor.green.vpn.R.layout.common_title);
      tagToId.put("layout/common_title2_0", com.ralledor.green.vpn.R.layout.common_title2);
      tagToId.put("layout/common_title3_0", com.ralledor.green.vpn.R.layout.common_title3);
      tagToId.put("layout/dialog_privacy_0", com.ralledor.green.vpn.R.layout.dialog_privacy);
      tagToId.put("layout/fragment_free_0", com.ralledor.green.vpn.R.layout.fragment_free);
      tagToId.put("layout/pop_change_server_layout_0", com.ralledor.green.vpn.R.layout.pop_change_server_layout);
      tagToId.put("layout/vpn_list_item_0", com.ralledor.green.vpn.R.layout.vpn_list_item);
    }
  }
}
