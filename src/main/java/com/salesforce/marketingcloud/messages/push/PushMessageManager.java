package com.salesforce.marketingcloud.messages.push;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;

/** The push module's handling of push messages: a message of the SDK is shown as a notification. */
public final class PushMessageManager {

  private final Context context;
  private final NotificationCustomizationOptions options;

  public PushMessageManager(Context context, NotificationCustomizationOptions options) {
    this.context = context;
    this.options = options;
  }

  /** Whether a push's data is a message of the SDK (it carries the message id). */
  public static boolean isMarketingCloudPush(Map<String, String> payload) {
    return payload != null && payload.get(NotificationMessage.ID) != null;
  }

  /** Shows the push as a notification if it is the SDK's; answers whether it was. */
  public boolean handleMessage(Map<String, String> payload) {
    if (!isMarketingCloudPush(payload) || options == null) {
      return false;
    }
    NotificationManager.notify(context, new NotificationMessage(payload, null), options);
    return true;
  }
}
