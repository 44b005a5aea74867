/*
 * Unchecked exception type adding no fields or behavior to RuntimeException.
 */
package app.bridge.enroll.error;

public class EnrollDeviceError extends RuntimeException {
}
