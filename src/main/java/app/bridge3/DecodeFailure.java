/*
 * Unchecked exception type adding no fields or behavior to RuntimeException.
 */
package app.bridge3;

public class DecodeFailure extends RuntimeException {
}
