/*
 * Unchecked exception that the StatsPayload factories catch and turn into a null result.
 */
package com.salesforce.marketingcloud.analytics.stats;

public class StatsPayload$ParseException extends RuntimeException {}
