package com.salesforce.marketingcloud.analytics.etanalytics;

/**
 * Runtime exception caught and ignored by {@link EtAnalyticsDispatcher}.
 */
public class DispatcherException extends RuntimeException {

}
