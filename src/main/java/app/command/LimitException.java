/*
 * Unchecked exception with no fields; Measurement.toString catches it and returns null.
 */
package app.command;

public class LimitException extends RuntimeException {}
