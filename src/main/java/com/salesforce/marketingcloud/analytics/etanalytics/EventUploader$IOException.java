/*
 * Unchecked exception type that EventUploader's methods catch and discard.
 */
package com.salesforce.marketingcloud.analytics.etanalytics;

public class EventUploader$IOException extends RuntimeException {}
