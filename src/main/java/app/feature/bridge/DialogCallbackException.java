/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.feature.bridge;

public class DialogCallbackException extends RuntimeException {
}
