/*
 * Unchecked exception that AnalyticsFilters catches, falling back to false, null or no change.
 */
package analytics.bridge;

public class ActionException extends RuntimeException {}
