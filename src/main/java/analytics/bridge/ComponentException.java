/*
 * Unchecked exception on which AnalyticsRegistrar returns null instead of an analytics instance.
 */
package analytics.bridge;

public class ComponentException extends RuntimeException {}
