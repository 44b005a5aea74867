/*
 * Unchecked exception that BiometricAuthenticator's methods catch and ignore.
 */
package app.auth;

public class BiometricException extends RuntimeException {
}
