package com.salesforce.marketingcloud.sfmcsdk.modules;

/** The identity that a module knows the user by: the profile id, null until one is set. */
public class ModuleIdentity {

  private volatile String profileId;

  public String getProfileId() {
    return profileId;
  }

  public void setProfileId(String profileId) {
    this.profileId = profileId;
  }
}
