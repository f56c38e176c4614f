/*
 * Holds per-ad show and click counters for fb and gg, together with a per-ad limit for each
 * counter. Statistical increments these counters and compares each one with its limit to decide
 * whether an ad may still be used. The setters let counts and limits be assigned directly.
 */
package com.common.ads.statistic;

import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.Objects;

import app.config.AppConfig;
import app.util.LogUtil;

public final class AdCount {
  private int fbClickCount;
  /**
   * Every limit defaults to Integer.MAX_VALUE, so the Statistical check passes until a setter
   * lowers it. For example, with 5 shows, MAX_VALUE <= 5 is false and the ad stays available.
   */
  private int fbMaxClickCount = Integer.MAX_VALUE;
  private int fbMaxShowCount = Integer.MAX_VALUE;
  private int fbShowCount;
  private int ggClickCount;
  private int ggMaxClickCount = Integer.MAX_VALUE;
  private int ggMaxShowCount = Integer.MAX_VALUE;
  private int ggShowCount;

  public AdCount() {
  }

  public final void fbClick() {
    this.fbClickCount++;
  }

  public final void fbShow() {
    this.fbShowCount++;
  }

  public final int getFbClickCount() {
    return this.fbClickCount;
  }

  public final int getFbMaxClickCount() {
    return this.fbMaxClickCount;
  }

  public final int getFbMaxShowCount() {
    return this.fbMaxShowCount;
  }

  public final int getFbShowCount() {
    return this.fbShowCount;
  }

  public final int getGgClickCount() {
    return this.ggClickCount;
  }

  public final int getGgMaxClickCount() {
    return this.ggMaxClickCount;
  }

  public final int getGgMaxShowCount() {
    return this.ggMaxShowCount;
  }

  public final int getGgShowCount() {
    return this.ggShowCount;
  }

  public final void ggClick() {
    this.ggClickCount++;
    // Only gg clicks are logged, with the new total, on each increment.
    Log.e("aaa", new StringBuilder("ggClick: google 点击次数 ").append(this.ggClickCount).toString());
    String message = "ggClick: google 点击次数  " + this.ggClickCount;
    // In debug mode the message is also shown as a toast
    if (AppConfig.debug && Objects.equals(LogUtil.logFormat("log: ", message, "T"), Looper.myLooper())) {
      Application app = AppConfig.app;
      Toast.makeText(app, message, Toast.LENGTH_LONG).show();
    }
  }

  public final void ggShow() {
    this.ggShowCount++;
  }

  public final void setFbClickCount(int fbClickCount) {
    this.fbClickCount = fbClickCount;
  }

  public final void setFbMaxClickCount(int fbMaxClickCount) {
    this.fbMaxClickCount = fbMaxClickCount;
  }

  public final void setFbMaxShowCount(int fbMaxShowCount) {
    this.fbMaxShowCount = fbMaxShowCount;
  }

  public final void setFbShowCount(int fbShowCount) {
    this.fbShowCount = fbShowCount;
  }

  public final void setGgClickCount(int ggClickCount) {
    this.ggClickCount = ggClickCount;
  }

  /**
   * Setting 3 here makes Statistical.isAvailableByGGNative return false once ggClickCount reaches
   * 3.
   */
  public final void setGgMaxClickCount(int ggMaxClickCount) {
    this.ggMaxClickCount = ggMaxClickCount;
  }

  public final void setGgMaxShowCount(int ggMaxShowCount) {
    this.ggMaxShowCount = ggMaxShowCount;
  }

  public final void setGgShowCount(int ggShowCount) {
    this.ggShowCount = ggShowCount;
  }
}
