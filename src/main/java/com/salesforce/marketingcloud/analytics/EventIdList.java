package com.salesforce.marketingcloud.analytics;

import java.util.List;

/** The row ids of the events that an upload carries, as the tag of its request: the ids joined with commas. */
public final class EventIdList {

  private EventIdList() {
  }

  public static String encode(List<AnalyticsEvent> events) {
    StringBuilder ids = new StringBuilder();
    for (AnalyticsEvent event : events) {
      if (ids.length() > 0) {
        ids.append(',');
      }
      ids.append(event.getRowId());
    }
    return ids.toString();
  }

  public static String[] decode(String tag) {
    return AnalyticsUtils.splitIds(tag);
  }
}
