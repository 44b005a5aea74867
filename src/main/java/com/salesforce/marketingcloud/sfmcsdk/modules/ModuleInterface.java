package com.salesforce.marketingcloud.sfmcsdk.modules;

/** A module of the SDK (push, CDP), as it is handed to the listeners that wait for it to be ready. */
public interface ModuleInterface {

  /** The module's identity: the profile id the module knows the user by. */
  ModuleIdentity getModuleIdentity();
}
