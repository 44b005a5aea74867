/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.pages;

public class CachePagesException extends RuntimeException {
}
