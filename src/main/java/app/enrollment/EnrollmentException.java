/*
 * Unchecked exception type that adds nothing to RuntimeException beyond its name.
 */
package app.enrollment;

public class EnrollmentException extends RuntimeException {
}
