package com.salesforce.marketingcloud;

/** The log under the name that its callers use (see Logger). */
public class SdkLog extends Logger {
}
