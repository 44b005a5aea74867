/*
 * Unchecked exception with no constructor arguments, so no message or cause.
 */
package app.brightness.bridge.callback;

public class LogFormatException extends RuntimeException {}
