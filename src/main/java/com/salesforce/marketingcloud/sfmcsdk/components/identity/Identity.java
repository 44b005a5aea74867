package com.salesforce.marketingcloud.sfmcsdk.components.identity;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity;

import java.util.List;

/** The user's identity across the SDK's modules: setting the profile id sets it in each module. */
public class Identity {

  private final List<ModuleIdentity> modules;

  public Identity(List<ModuleIdentity> modules) {
    this.modules = modules;
  }

  public void setProfileId(String profileId) {
    for (ModuleIdentity module : modules) {
      module.setProfileId(profileId);
    }
  }
}
