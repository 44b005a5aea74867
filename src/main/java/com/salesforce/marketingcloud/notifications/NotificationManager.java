package com.salesforce.marketingcloud.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/** Shows the SDK's messages as notifications, on the channel and with the launch intent that the app provides. */
public final class NotificationManager {

  public static final String DEFAULT_CHANNEL_ID = "marketing_default";

  /** Names the channel of a message's notification. */
  public interface NotificationChannelIdProvider {
    String getNotificationChannelId(Context context, NotificationMessage message);
  }

  /** Makes the intent that a message's notification opens. */
  public interface NotificationLaunchIntentProvider {
    PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message);
  }

  private NotificationManager() {
  }

  /** Makes the SDK's default channel where the platform has channels; answers its id. */
  public static String createDefaultNotificationChannel(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
      manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
          context.getApplicationInfo().loadLabel(context.getPackageManager()),
          android.app.NotificationManager.IMPORTANCE_DEFAULT));
    }
    return DEFAULT_CHANNEL_ID;
  }

  /** Shows the message as a notification; answers its notification id. */
  public static int notify(Context context, NotificationMessage message, NotificationCustomizationOptions options) {
    String channelId = options.getChannelIdProvider() != null
        ? options.getChannelIdProvider().getNotificationChannelId(context, message)
        : createDefaultNotificationChannel(context);
    Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
    builder.setSmallIcon(options.getSmallIconResId())
        .setContentTitle(message.title())
        .setContentText(message.alert())
        .setAutoCancel(true);
    if (options.getLaunchIntentProvider() != null) {
      builder.setContentIntent(options.getLaunchIntentProvider().getNotificationPendingIntent(context, message));
    }
    int id = message.id() != null ? message.id().hashCode() : (int) System.currentTimeMillis();
    ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    return id;
  }
}
