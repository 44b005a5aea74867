/*
 * Unchecked exception type that ExtraPayload.getArgs catches.
 */
package com.salesforce.marketingcloud.analytics.piwama;

public class ExtraPayload$IOException extends RuntimeException {}
