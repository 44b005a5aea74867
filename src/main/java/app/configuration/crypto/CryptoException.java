/*
 * Unchecked exception with no state; CryptoUtil methods that catch it return null.
 */
package app.configuration.crypto;

public class CryptoException extends RuntimeException {}
