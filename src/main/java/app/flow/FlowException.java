/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.flow;

public class FlowException extends RuntimeException {
}
