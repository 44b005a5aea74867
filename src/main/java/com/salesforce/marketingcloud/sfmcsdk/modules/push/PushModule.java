/*
 * Builds the push module when SFMCSdk.configure runs: it keeps the configuration and makes a
 * PushMessageManager from the configuration's notification options. It also owns a ModuleIdentity,
 * which SFMCSdk wraps in its Identity so that setProfileId reaches it.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity;

/** The SDK's push module, made from its configuration when the SDK is configured. */
public final class PushModule implements PushModuleInterface {

  private final MarketingCloudConfig config;
  /**
   * Made once per module and returned by each getModuleIdentity call, so a profile id set through
   * Identity is the one this module reads.
   */
  private final ModuleIdentity identity = new ModuleIdentity();
  private final PushMessageManager pushMessageManager;

  public PushModule(Context context, MarketingCloudConfig config) {
    this.config = config;
    this.pushMessageManager = new PushMessageManager(context, config.notificationCustomizationOptions());
  }

  public MarketingCloudConfig getConfig() {
    return config;
  }

  @Override public PushMessageManager getPushMessageManager() {
    return pushMessageManager;
  }

  @Override public ModuleIdentity getModuleIdentity() {
    return identity;
  }
}
