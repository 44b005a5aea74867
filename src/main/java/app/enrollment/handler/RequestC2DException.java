/*
 * Unchecked exception type that only names a RuntimeException subclass.
 */
package app.enrollment.handler;

public class RequestC2DException extends RuntimeException {
}
