/*
 * Unchecked exception type adding nothing to RuntimeException beyond a distinct name.
 */
package app.enrollment.handler;

public class UpdateEnrollmentException extends RuntimeException {
}
