package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An analytics event under its short name, as the ET analytics tracker and dispatcher make and update it: every
 * such event is an AnalyticsEvent. a(...) makes one (time, value, analytic type, object ids, request id, flagged);
 * b() is its time, b(int) sets its value, a(boolean) flags it.
 */
public abstract class b {

  public abstract Date b();

  public abstract void b(int value);

  public abstract void a(boolean flagged);

  public static AnalyticsEvent a(Date timestamp, int value, int analyticType) {
    return AnalyticsEvent.create(timestamp, value, analyticType);
  }

  public static AnalyticsEvent a(Date timestamp, int value, int analyticType, List<String> objectIds, boolean flagged) {
    return AnalyticsEvent.create(timestamp, value, analyticType, objectIds, flagged);
  }

  public static AnalyticsEvent a(Date timestamp, int value, int analyticType, List<String> objectIds,
      String requestId, boolean flagged) {
    return AnalyticsEvent.create(timestamp, value, analyticType, objectIds, requestId, flagged);
  }

  /** An event about a notification: its message id (and its region's, for a region message) and request id. */
  public static AnalyticsEvent a(Date timestamp, int value, int analyticType, NotificationMessage message,
      boolean flagged) {
    List<String> ids = message.region() != null ? Arrays.asList(message.id(), message.region().id())
        : Collections.singletonList(message.id());
    return AnalyticsEvent.create(timestamp, value, analyticType, ids, message.requestId(), flagged);
  }
}
