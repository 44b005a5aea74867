/*
 * Unchecked exception with no state of its own; EnrollDeviceHandler catches and discards it.
 */
package app.bridge.enroll;

public class EnrollAbortException extends RuntimeException {
}
