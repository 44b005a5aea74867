/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.support;

public class Flow2Exception extends RuntimeException {
}
