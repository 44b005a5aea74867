/*
 * The SDK's configuration, immutable once built. Builder setters only record values.
 * build(context) checks the three required strings, then the private constructor copies every
 * value and adds the app's package name from the Context. After that, the getters expose the
 * stored values without changing them.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

/**
 * The SDK's configuration, made by its Builder: the application id and access token that the server knows the
 * app by, the push sender id, the server's address, the business unit (mid), and the registration and analytics
 * switches, and how its notifications look.
 */
public final class MarketingCloudConfig {

  private final String applicationId;
  private final String accessToken;
  private final String senderId;
  private final String marketingCloudServerUrl;
  private final String mid;
  private final boolean delayRegistrationUntilContactKeyIsSet;
  private final boolean analyticsEnabled;
  /**
   * This is the only value not taken from the Builder; it comes from the Context passed to build.
   */
  private final String applicationPackage;
  private final NotificationCustomizationOptions notificationCustomizationOptions;

  /**
   * The constructor is private, so every instance has passed build's checks on the application id,
   * access token and server URL.
   */
  private MarketingCloudConfig(Builder builder, Context context) {
    this.applicationId = builder.applicationId;
    this.accessToken = builder.accessToken;
    this.senderId = builder.senderId;
    this.marketingCloudServerUrl = builder.marketingCloudServerUrl;
    this.mid = builder.mid;
    this.delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet;
    this.analyticsEnabled = builder.analyticsEnabled;
    // The context must be non-null. The package name is read once, when the config is built.
    this.applicationPackage = context.getPackageName();
    this.notificationCustomizationOptions = builder.notificationCustomizationOptions;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String applicationId() {
    return applicationId;
  }

  public String accessToken() {
    return accessToken;
  }

  public String senderId() {
    return senderId;
  }

  public String marketingCloudServerUrl() {
    return marketingCloudServerUrl;
  }

  public String mid() {
    return mid;
  }

  public boolean delayRegistrationUntilContactKeyIsSet() {
    return delayRegistrationUntilContactKeyIsSet;
  }

  public boolean analyticsEnabled() {
    return analyticsEnabled;
  }

  public String appPackageName() {
    return applicationPackage;
  }

  public NotificationCustomizationOptions notificationCustomizationOptions() {
    return notificationCustomizationOptions;
  }

  /** Collects the configuration's values; build checks that the app and server are named. */
  public static final class Builder {
    /**
     * Unset fields keep Java defaults: strings stay null, analytics stays off and registration is
     * not delayed.
     */
    private String applicationId;
    private String accessToken;
    /**
     * build never checks the sender id, mid or notification options, so each may still be null in
     * a built config.
     */
    private String senderId;
    private String marketingCloudServerUrl;
    private String mid;
    private boolean delayRegistrationUntilContactKeyIsSet;
    private boolean analyticsEnabled;
    private NotificationCustomizationOptions notificationCustomizationOptions;

    public Builder setApplicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }

    public Builder setAccessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    public Builder setSenderId(String senderId) {
      this.senderId = senderId;
      return this;
    }

    public Builder setMarketingCloudServerUrl(String marketingCloudServerUrl) {
      this.marketingCloudServerUrl = marketingCloudServerUrl;
      return this;
    }

    public Builder setMid(String mid) {
      this.mid = mid;
      return this;
    }

    public Builder setDelayRegistrationUntilContactKeyIsSet(boolean delay) {
      this.delayRegistrationUntilContactKeyIsSet = delay;
      return this;
    }

    public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
      this.analyticsEnabled = analyticsEnabled;
      return this;
    }

    public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
      this.notificationCustomizationOptions = options;
      return this;
    }

    /**
     * The checks run in order and stop at the first gap. With both the application id and the
     * access token missing, the exception names only applicationId. An empty string fails the same
     * way as null.
     */
    public MarketingCloudConfig build(Context context) {
      if (applicationId == null || applicationId.isEmpty()) {
        throw new IllegalStateException("applicationId is required");
      }
      if (accessToken == null || accessToken.isEmpty()) {
        throw new IllegalStateException("accessToken is required");
      }
      if (marketingCloudServerUrl == null || marketingCloudServerUrl.isEmpty()) {
        throw new IllegalStateException("marketingCloudServerUrl is required");
      }
      // Values are copied at this point, so a later setter call on the same Builder changes only
      // configs built after it.
      return new MarketingCloudConfig(this, context);
    }
  }
}
