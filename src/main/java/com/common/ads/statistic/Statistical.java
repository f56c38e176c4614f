/*
 * Records ad events per placement and per ad, and answers whether an ad is still under its limit.
 * Each event method looks up the CountBean for a position id in Ad.INSTANCE's total map and bumps
 * its placement counter. Shows and clicks also bump the AdCount stored under the ad id in that
 * bean's adMap, and then StatisticalUtil persists the whole map. The isAvailable methods read the
 * same map and compare an AdCount's count with its limit, treating an unknown position or ad as
 * available.
 */
package com.common.ads.statistic;

import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.common.ads.Ad;

import java.util.Objects;

import app.config.AppConfig;
import app.util.LogUtil;

public final class Statistical {
  /**
   * The constructor is private, so this is the only instance.
   */
  public static final Statistical INSTANCE = new Statistical();
  /**
   * These are static fields behind instance accessors, so every user of INSTANCE sees the same
   * values; both start at 0.
   */
  private static int max_time_alert;
  private static int min_time_alert;

  private Statistical() {
  }

  /**
   * Returns null when the position id has no entry, and callers then skip counting. Writing the id
   * into the bean keeps it equal to its map key, so a serialized bean carries its own position id.
   */
  private final CountBean getCurrentCountBean(String positionId) {
    CountBean bean = (CountBean)Ad.INSTANCE.getTotalMap().get(positionId);
    if (bean != null) {
      bean.setPositionId(positionId);
    }

    Log.e("aaa", "getCurrentCountBean: 展示位统计数据 " + bean + " ---- 展示位id -- " + positionId);
    return bean;
  }

  /**
   * A click is counted twice: once on the placement total and once on the ad's AdCount, which is
   * what isAvailableByFBNative checks. If the ad id has no AdCount, only the placement total
   * changes.
   */
  public final void fBClick(String positionId, String adId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.fbClick();
    }

    if (currentCountBean != null) {
      AdCount count = (AdCount)currentCountBean.getAdMap().get(adId);
      if (count != null) {
        count.fbClick();
      }
    }
    // Saves even when nothing was counted, so every call writes the full map.
    StatisticalUtil.INSTANCE.save();
  }

  /**
   * Loads and requests are tracked only per placement; no AdCount is touched.
   */
  public final void fBLoad(String positionId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.fbLoad();
    }
    StatisticalUtil.INSTANCE.save();
  }

  public final void fBRequest(String positionId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.fbRequest();
    }
    StatisticalUtil.INSTANCE.save();
  }

  /**
   * The per-ad fb show count updated here is what isAvailableByFB compares with its limit.
   */
  public final void fBShow(String positionId, String adId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.fbShow();
    }

    if (currentCountBean != null) {
      AdCount count = (AdCount)currentCountBean.getAdMap().get(adId);
      if (count != null) {
        count.fbShow();
      }
    }
    StatisticalUtil.INSTANCE.save();
  }

  /**
   * Works like fBClick but for gg, and logs both the bean and the AdCount; count.ggClick then adds
   * its own log line.
   */
  public final void gGClick(String positionId, String adId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.ggClick();
    }

    Log.e("aaa", "gGClick: " + currentCountBean);
    if (currentCountBean != null) {
      AdCount count = (AdCount)currentCountBean.getAdMap().get(adId);
      Log.e("aaa", "gGClick: " + count);
      if (count != null) {
        count.ggClick();
      }
    }
    StatisticalUtil.INSTANCE.save();
  }

  public final void gGLoad(String positionId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.ggLoad();
    }
    StatisticalUtil.INSTANCE.save();
  }

  public final void gGRequest(String positionId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.ggRequest();
    }
    StatisticalUtil.INSTANCE.save();
  }

  /**
   * The per-ad gg show count updated here feeds isAvailableByGG.
   */
  public final void gGShow(String positionId, String adId) {
    CountBean currentCountBean = this.getCurrentCountBean(positionId);
    if (currentCountBean != null) {
      currentCountBean.ggShow();
    }

    if (currentCountBean != null) {
      AdCount count = (AdCount)currentCountBean.getAdMap().get(adId);
      if (count != null) {
        count.ggShow();
      }
    }
    StatisticalUtil.INSTANCE.save();
  }

  public final int getMax_time_alert() {
    return max_time_alert;
  }

  public final int getMin_time_alert() {
    return min_time_alert;
  }

  /**
   * Checks the show limit: the ad is available while shows are below the maximum. With a max of 3
   * and 2 shows, 3 <= 2 is false, so it returns true; after the third show, 3 <= 3 is true, so it
   * returns false. A missing bean or AdCount returns true.
   */
  public final boolean isAvailableByFB(String positionId, String adId) {
    CountBean bean = (CountBean)Ad.INSTANCE.getTotalMap().get(positionId);
    boolean available = true;
    if (bean != null) {
      AdCount count = (AdCount)bean.getAdMap().get(adId);
      if (count != null) {
        if (count.getFbMaxShowCount() <= count.getFbShowCount()) {
          available = false;
        }

        return available;
      }
    }

    return true;
  }

  /**
   * Checks the fb click limit instead of the show limit, using fbClickCount against
   * fbMaxClickCount.
   */
  public final boolean isAvailableByFBNative(String positionId, String adId) {
    CountBean bean = (CountBean)Ad.INSTANCE.getTotalMap().get(positionId);
    boolean available = true;
    if (bean != null) {
      AdCount count = (AdCount)bean.getAdMap().get(adId);
      if (count != null) {
        StringBuilder builder = new StringBuilder();
        builder.append("isAvailableByGG: FB展示位：");
        builder.append(positionId);
        builder.append(" --广告id-----");
        builder.append(adId);
        builder.append("    -- 点击次数为---");
        builder.append(count.getFbClickCount());
        builder.append("  ----- 限制次数为 --- ");
        builder.append(count.getFbMaxClickCount());
        String message = builder.toString();
        // In debug mode the message is also shown as a toast
        if (AppConfig.debug && Objects.equals(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
          Application app = AppConfig.app;
          Toast.makeText(app, message, Toast.LENGTH_LONG).show();
        }
        if (count.getFbMaxClickCount() <= count.getFbClickCount()) {
          available = false;
        }

        return available;
      }
    }

    return true;
  }

  /**
   * Checks the gg show limit and logs both numbers on each call.
   */
  public final boolean isAvailableByGG(String positionId, String adId) {
    CountBean bean = (CountBean)Ad.INSTANCE.getTotalMap().get(positionId);
    boolean available = true;
    if (bean != null) {
      AdCount count = (AdCount)bean.getAdMap().get(adId);
      if (count != null) {
        StringBuilder builder = new StringBuilder();
        builder.append("isAvailableByGG: 谷歌展示位：");
        builder.append(positionId);
        builder.append(" --广告id-----");
        builder.append(adId);
        builder.append("    -- 展示次数为---");
        builder.append(count.getGgShowCount());
        builder.append("  ----- 限制次数为 --- ");
        builder.append(count.getGgMaxShowCount());
        Log.e("aaa", builder.toString());
        if (count.getGgMaxShowCount() <= count.getGgShowCount()) {
          available = false;
        }

        return available;
      }
    }

    return true;
  }

  /**
   * Checks the gg click limit, comparing ggClickCount with ggMaxClickCount, in the same way as
   * isAvailableByFBNative.
   */
  public final boolean isAvailableByGGNative(String positionId, String adId) {
    CountBean bean = (CountBean)Ad.INSTANCE.getTotalMap().get(positionId);
    boolean available = true;
    if (bean != null) {
      AdCount count = (AdCount)bean.getAdMap().get(adId);
      if (count != null) {
        StringBuilder builder = new StringBuilder();
        builder.append("isAvailableByGG: 谷歌展示位：");
        builder.append(positionId);
        builder.append(" --广告id-----");
        builder.append(adId);
        builder.append("    -- 点击次数为---");
        builder.append(count.getGgClickCount());
        builder.append("  ----- 限制次数为 --- ");
        builder.append(count.getGgMaxClickCount());
        String message = builder.toString();
        // In debug mode the message is also shown as a toast
        if (AppConfig.debug && Objects.equals(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
          Application app = AppConfig.app;
          Toast.makeText(app, message, Toast.LENGTH_LONG).show();
        }
        if (count.getGgMaxClickCount() <= count.getGgClickCount()) {
          available = false;
        }

        return available;
      }
    }

    return true;
  }

  public final void setMax_time_alert(int max_time_alert) {
    Statistical.max_time_alert = max_time_alert;
  }

  public final void setMin_time_alert(int min_time_alert) {
    Statistical.min_time_alert = min_time_alert;
  }
}
