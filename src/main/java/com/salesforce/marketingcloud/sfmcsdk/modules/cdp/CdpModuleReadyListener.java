package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

/** Called with the CDP module once it is ready. */
public interface CdpModuleReadyListener {

  void ready(CdpModuleInterface module);

  /** A failure of a listener, which the caller that hands the module on catches. */
  class ParseException extends RuntimeException {
  }
}
