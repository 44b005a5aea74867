/*
 * Unchecked exception that the StatsRecord factories and setSent catch and discard.
 */
package com.salesforce.marketingcloud.analytics.stats;

public class StatsRecord$ParseException extends RuntimeException {}
