package com.salesforce.marketingcloud.analytics;

/** Helpers of the analytics uploads. */
public final class AnalyticsUtils {

  private AnalyticsUtils() {
  }

  /** The record ids that a request carries, which its body key joined with commas. */
  public static String[] splitIds(String ids) {
    if (ids == null || ids.isEmpty()) {
      return new String[0];
    }
    return ids.split(",");
  }
}
