/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.feature.init;

public class FlowStateException extends RuntimeException {
}
