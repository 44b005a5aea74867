/*
 * Unchecked exception with no state of its own, so it needs no throws clause.
 */
package platform.sdk.modules.impl.biometrics.errors;

public class ValidationException extends RuntimeException {
}
