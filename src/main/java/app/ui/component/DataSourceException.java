/*
 * Unchecked exception type with no extra state beyond RuntimeException's own.
 */
package app.ui.component;

public class DataSourceException extends RuntimeException {}
