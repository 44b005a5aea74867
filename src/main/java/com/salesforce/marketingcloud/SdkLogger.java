package com.salesforce.marketingcloud;

/** The log under the name that its callers use (see Logger). */
public class SdkLogger extends Logger {

  public static String getMCLogTag(String name) {
    return tag(name);
  }
}
