/*
 * Unchecked exception type, declared with no members beyond those of RuntimeException.
 */
package com.salesforce.marketingcloud.analytics.stats;

public class StatsSendTask$ParseException extends RuntimeException {}
