/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.generic.result.errors;

public class GenericResultException extends RuntimeException {
}
