/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.bridge.dialog.results;

public class QueryResultStateException extends RuntimeException {
}
