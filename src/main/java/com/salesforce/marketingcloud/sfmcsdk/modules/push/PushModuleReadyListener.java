package com.salesforce.marketingcloud.sfmcsdk.modules.push;

/** Called with the push module once it is ready. */
public interface PushModuleReadyListener {

  void ready(PushModuleInterface module);

  /** A failure of a listener, which the caller that hands the module on catches. */
  class Exception extends RuntimeException {
  }
}
