/*
 * Unchecked exception with only the default constructor, so no message.
 */
package app.core2;

public class CryptoException2 extends RuntimeException {
}
