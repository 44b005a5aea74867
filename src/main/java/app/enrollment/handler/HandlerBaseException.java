/*
 * Unchecked exception type declaring no members of its own over RuntimeException.
 */
package app.enrollment.handler;

public class HandlerBaseException extends RuntimeException {
}
