/*
 * Unchecked exception that many of the stats publisher's methods catch and discard silently.
 */
package com.salesforce.marketingcloud.analytics.stats;

public class StatsException extends RuntimeException {
}
