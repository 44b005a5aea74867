/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package app.cache.network;

public class AuthException extends RuntimeException {
}
