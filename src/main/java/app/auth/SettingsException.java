/*
 * Unchecked exception with no extra state, caught throughout FingerprintSetup's methods.
 */
package app.auth;

public class SettingsException extends RuntimeException {
}
