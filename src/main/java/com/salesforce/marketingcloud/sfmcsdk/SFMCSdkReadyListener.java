package com.salesforce.marketingcloud.sfmcsdk;

/** Called with the SDK once it is configured. */
public interface SFMCSdkReadyListener {

  void ready(SFMCSdk sdk);
}
