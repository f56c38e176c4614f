/*
 * Holds counters for one ad position in two groups, fb and gg, each with request, load, show and
 * click counts, plus a map of per-ad counters. Each increment method adds one to its own field.
 * The setters overwrite the fields with stored values, and only the show and click counts have
 * getters here.
 */
package com.common.ads.statistic;

import java.util.HashMap;
import java.util.Map;

/**
 * Request, load, show and click totals of one ad position, plus per-ad counters keyed by ad id;
 * saved as JSON by StatisticalUtil.
 */
public final class CountBean {
  /**
   * Starts as an empty HashMap and has no setter here, so callers add entries to the map that
   * getAdMap returns.
   */
  private Map<String, AdCount> adMap = new HashMap<>();
  private int fbClickCount;
  private int fbLoadCount;
  private int fbRequestCount;
  private int fbShowCount;
  private int ggClickCount;
  private int ggLoadCount;
  private int ggRequestCount;
  private int ggShowCount;
  /**
   * No getter here reads it, and it stays null until setPositionId is called.
   */
  private String positionId;

  /**
   * A new bean starts with every count at zero and positionId null.
   */
  public CountBean() {
  }

  /**
   * Each increment touches only its own field, so calling fbClick twice and ggClick once gives
   * fbClickCount 2 and ggClickCount 1.
   */
  public final void fbClick() {
    this.fbClickCount++;
  }

  public final void fbLoad() {
    this.fbLoadCount++;
  }

  public final void fbRequest() {
    this.fbRequestCount++;
  }

  public final void fbShow() {
    this.fbShowCount++;
  }

  public final void ggClick() {
    this.ggClickCount++;
  }

  public final void ggLoad() {
    this.ggLoadCount++;
  }

  public final void ggRequest() {
    this.ggRequestCount++;
  }

  public final void ggShow() {
    this.ggShowCount++;
  }

  /**
   * Returns the live map rather than a copy, so entries the caller puts into it stay in this bean.
   */
  public final Map<String, AdCount> getAdMap() {
    return this.adMap;
  }

  public final int getFbClickCount() {
    return this.fbClickCount;
  }

  public final int getFbShowCount() {
    return this.fbShowCount;
  }

  public final int getGgClickCount() {
    return this.ggClickCount;
  }

  public final int getGgShowCount() {
    return this.ggShowCount;
  }

  /**
   * The setters replace a count outright and do no range check, so a negative value passed in is
   * kept as is.
   */
  public final void setFbClickCount(int fbClickCount) {
    this.fbClickCount = fbClickCount;
  }

  public final void setFbLoadCount(int fbLoadCount) {
    this.fbLoadCount = fbLoadCount;
  }

  public final void setFbRequestCount(int fbRequestCount) {
    this.fbRequestCount = fbRequestCount;
  }

  public final void setFbShowCount(int fbShowCount) {
    this.fbShowCount = fbShowCount;
  }

  public final void setGgClickCount(int ggClickCount) {
    this.ggClickCount = ggClickCount;
  }

  public final void setGgLoadCount(int ggLoadCount) {
    this.ggLoadCount = ggLoadCount;
  }

  public final void setGgRequestCount(int ggRequestCount) {
    this.ggRequestCount = ggRequestCount;
  }

  public final void setGgShowCount(int ggShowCount) {
    this.ggShowCount = ggShowCount;
  }

  public final void setPositionId(String positionId) {
    this.positionId = positionId;
  }
}
