/*
 * Unchecked exception type adding no fields or behavior to RuntimeException.
 */
package app.bridge.replenish.callback;

public class ReplenishCallbackFailure extends RuntimeException {
}
