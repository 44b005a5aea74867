/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package app.error;

public class FailureException extends RuntimeException {
}
