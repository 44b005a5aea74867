/*
 * Unchecked exception type with no members of its own.
 */
package com.salesforce.marketingcloud.analytics.piwama;

public class AppPayload$IOException extends RuntimeException {}
