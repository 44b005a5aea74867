/*
 * Unchecked exception with no fields or message, distinguished only by its type.
 */
package app.core2;

public class AuthException extends RuntimeException {
}
