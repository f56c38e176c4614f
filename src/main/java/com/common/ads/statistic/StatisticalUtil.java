/*
 * Sums and resets the counters held in Ad.INSTANCE's total map, and writes that map to SPUtils as
 * JSON. Statistical calls save after every recorded event.
 */
package com.common.ads.statistic;

import android.util.Log;

import com.common.ads.Ad;
import com.common.ads.utils.SPUtils;
import com.common.ads.utils.Util;
import com.google.gson.Gson;

import java.util.Date;
import java.util.Iterator;

public final class StatisticalUtil {
  public static final StatisticalUtil INSTANCE = new StatisticalUtil();

  private StatisticalUtil() {
  }

  /**
   * Adds up the fb clicks of all placements; an empty map gives 0.
   */
  public final int fbClickTotalCount() {
    Iterator<CountBean> iterator = Ad.INSTANCE.getTotalMap().values().iterator();
    int total;
    for(total = 0; iterator.hasNext(); total += iterator.next().getFbClickCount()) {
    }

    return total;
  }

  public final int fbShowTotalCount() {
    Iterator<CountBean> iterator = Ad.INSTANCE.getTotalMap().values().iterator();
    int total;
    for(total = 0; iterator.hasNext(); total += iterator.next().getFbShowCount()) {
    }

    return total;
  }

  public final int ggClickTotalCount() {
    Iterator<CountBean> iterator = Ad.INSTANCE.getTotalMap().values().iterator();
    int total;
    for(total = 0; iterator.hasNext(); total += iterator.next().getGgClickCount()) {
    }

    return total;
  }

  public final int ggShowTotalCount() {
    Iterator<CountBean> iterator = Ad.INSTANCE.getTotalMap().values().iterator();
    int total;
    for(total = 0; iterator.hasNext(); total += iterator.next().getGgShowCount()) {
    }

    return total;
  }

  /**
   * Zeroes all eight placement counters and clears each adMap, which drops the per-ad limits as
   * well. Every isAvailable check then returns true until AdCount entries are added again. The
   * reset state is saved at the end.
   */
  public final void resetCount() {
    for (CountBean bean : Ad.INSTANCE.getTotalMap().values()) {
      bean.setGgRequestCount(0);
      bean.setGgShowCount(0);
      bean.setGgClickCount(0);
      bean.setGgLoadCount(0);
      bean.setFbRequestCount(0);
      bean.setFbShowCount(0);
      bean.setFbClickCount(0);
      bean.setFbLoadCount(0);
      bean.getAdMap().clear();
    }

    Log.e("aaa", "resetCount: 重置数据");
    save();
  }

  /**
   * Persists the map as JSON under "statisticalData" with today's date as "lastTime", so Ad.init
   * keeps the counts on a same-day restart and resets them on a new day.
   */
  public final void save() {
    // Gson serializes the entire map on each call, so the write grows with the number of
    // placements and ads.
    SPUtils.getInstance().put("statisticalData", (new Gson()).toJson(Ad.INSTANCE.getTotalMap()));
    SPUtils.getInstance().put("lastTime", Util.dateToString(new Date()));
  }
}
