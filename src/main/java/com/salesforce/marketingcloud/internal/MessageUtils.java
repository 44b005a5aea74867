package com.salesforce.marketingcloud.internal;

import com.salesforce.marketingcloud.messages.iam.InAppMessage;

/** Helpers of the in-app messages' analytics. */
public final class MessageUtils {

  public static final String TRACKING_DATA = "trackingData";

  private MessageUtils() {
  }

  /** The tracking data that the server gave the message (null when it gave none). */
  public static String getTrackingData(InAppMessage message) {
    return message.toJson().optString(TRACKING_DATA, null);
  }
}
