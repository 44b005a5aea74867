/*
 * Unchecked exception with no state of its own; ReplenishHandler catches and swallows it.
 */
package app.bridge.replenish;

public class ReplenishError extends RuntimeException {
}
