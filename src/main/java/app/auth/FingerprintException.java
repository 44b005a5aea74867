/*
 * Unchecked exception with no extra state, caught in FingerprintLifecycle.onActivityReady.
 */
package app.auth;

public class FingerprintException extends RuntimeException {
}
