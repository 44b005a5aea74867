/*
 * Unchecked exception with no state; catching it by type is all callers can do.
 */
package app.core2;

public class SessionException extends RuntimeException {
}
