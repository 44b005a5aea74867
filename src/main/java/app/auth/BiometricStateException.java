/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.auth;

public class BiometricStateException extends RuntimeException {
}
