/*
 * Unchecked exception type adding no fields or methods to RuntimeException.
 */
package app.enrollment.handler;

public class CreateEnrollmentException extends RuntimeException {
}
