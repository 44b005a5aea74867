/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package app.core2;

public class ValidationException extends RuntimeException {
}
