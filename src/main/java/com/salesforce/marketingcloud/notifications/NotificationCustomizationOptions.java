/*
 * Holds the app's choices for the SDK's notifications as an immutable value that can only be built
 * through create. NotificationManager.notify reads all three values: it asks the channel provider
 * when there is one and otherwise makes the default channel, sets the small icon on every
 * notification, and sets a content intent only when a launch intent provider is present.
 */
package com.salesforce.marketingcloud.notifications;

/** How the app wants the SDK's notifications: their small icon, launch intent and channel. */
public final class NotificationCustomizationOptions {

  private final int smallIconResId;
  private final NotificationManager.NotificationLaunchIntentProvider launchIntentProvider;
  private final NotificationManager.NotificationChannelIdProvider channelIdProvider;

  /**
   * The constructor is private, so create is the only way in; nothing is checked here, so either
   * provider may be null.
   */
  private NotificationCustomizationOptions(int smallIconResId,
      NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
      NotificationManager.NotificationChannelIdProvider channelIdProvider) {
    this.smallIconResId = smallIconResId;
    this.launchIntentProvider = launchIntentProvider;
    this.channelIdProvider = channelIdProvider;
  }

  public static NotificationCustomizationOptions create(int smallIconResId,
      NotificationManager.NotificationLaunchIntentProvider launchIntentProvider,
      NotificationManager.NotificationChannelIdProvider channelIdProvider) {
    return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
  }

  public int getSmallIconResId() {
    return smallIconResId;
  }

  public NotificationManager.NotificationLaunchIntentProvider getLaunchIntentProvider() {
    return launchIntentProvider;
  }

  public NotificationManager.NotificationChannelIdProvider getChannelIdProvider() {
    return channelIdProvider;
  }
}
