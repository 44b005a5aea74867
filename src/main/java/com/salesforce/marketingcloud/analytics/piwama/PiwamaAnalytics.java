package com.salesforce.marketingcloud.analytics.piwama;

import com.salesforce.marketingcloud.Logger;

/** The piwama analytics: the log tag that its payloads write under. */
public final class PiwamaAnalytics {

  public static final String TAG = Logger.createTag("PiwamaAnalytics");

  private PiwamaAnalytics() {
  }
}
