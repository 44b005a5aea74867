/*
 * Unchecked exception with no state; DigestUtil methods that catch it return null.
 */
package app.configuration.crypto;

public class DigestException extends RuntimeException {}
