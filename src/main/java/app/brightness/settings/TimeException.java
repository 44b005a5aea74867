package app.brightness.settings;

/**
 * Unchecked exception type with no state beyond what RuntimeException provides.
 */
public class TimeException extends RuntimeException {}
