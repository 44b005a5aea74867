package app.log;

/**
 * Caught inside Log's methods.
 */
public class LoggingException extends RuntimeException {}
