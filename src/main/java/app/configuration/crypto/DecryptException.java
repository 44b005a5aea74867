/*
 * Unchecked exception with no state; ConfigurationCursor methods catch it and return fallback
 * values.
 */
package app.configuration.crypto;

public class DecryptException extends RuntimeException {}
