package com.salesforce.marketingcloud;

/** The SDK's entry point; here, the version name that it stores with the device's registration data. */
public final class MarketingCloudSdk {

  public static final String SDK_VERSION_NAME = "1.0";

  private MarketingCloudSdk() {
  }

  public static String getSdkVersionName() {
    return SDK_VERSION_NAME;
  }
}
