/*
 * Wraps the push module's configuration in an immutable value made through its Builder;
 * SFMCSdk.configure reads getPushModuleConfig and reports FAILURE when it is null.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;

/** The configuration of the SDK's modules: the push module's MarketingCloudConfig. */
public final class SFMCSdkModuleConfig {

  private final MarketingCloudConfig pushModuleConfig;

  private SFMCSdkModuleConfig(MarketingCloudConfig pushModuleConfig) {
    this.pushModuleConfig = pushModuleConfig;
  }

  public MarketingCloudConfig getPushModuleConfig() {
    return pushModuleConfig;
  }

  /** Collects the modules' configurations. */
  public static final class Builder {
    private MarketingCloudConfig pushModuleConfig;

    public MarketingCloudConfig getPushModuleConfig() {
      return pushModuleConfig;
    }

    public void setPushModuleConfig(MarketingCloudConfig pushModuleConfig) {
      this.pushModuleConfig = pushModuleConfig;
    }

    /**
     * Passes the builder's current push config into a new immutable object, so later setter calls
     * leave configs already built unchanged; building before any config is set gives a null push
     * config.
     */
    public SFMCSdkModuleConfig build() {
      return new SFMCSdkModuleConfig(pushModuleConfig);
    }
  }
}
