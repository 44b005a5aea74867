/*
 * Unchecked exception declaring no members; instances carry no message or cause.
 */
package app.bridge3;

public class TokenStoreException extends RuntimeException {
}
