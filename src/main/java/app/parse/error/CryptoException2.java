/*
 * Unchecked exception with no members of its own, so callers need not declare it.
 */
package app.parse.error;

public class CryptoException2 extends RuntimeException {
}
