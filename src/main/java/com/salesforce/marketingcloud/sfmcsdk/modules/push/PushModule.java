package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity;

/** The SDK's push module, made from its configuration when the SDK is configured. */
public final class PushModule implements PushModuleInterface {

  private final MarketingCloudConfig config;
  private final ModuleIdentity identity = new ModuleIdentity();

  public PushModule(MarketingCloudConfig config) {
    this.config = config;
  }

  public MarketingCloudConfig getConfig() {
    return config;
  }

  @Override public ModuleIdentity getModuleIdentity() {
    return identity;
  }
}
