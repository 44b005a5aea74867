package com.salesforce.marketingcloud.analytics.etanalytics;

/**
 * Runtime exception caught and ignored by {@link EtAnalyticsTracker}.
 */
public class TrackerException extends RuntimeException {

}
