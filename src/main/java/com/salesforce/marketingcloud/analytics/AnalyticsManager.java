package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.Logger;

/** The SDK's analytics: the log tag that its uploads and stats tasks write under. */
public final class AnalyticsManager {

  public static final String TAG = Logger.createTag("AnalyticsManager");

  private AnalyticsManager() {
  }
}
