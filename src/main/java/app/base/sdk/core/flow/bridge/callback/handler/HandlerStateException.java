/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.bridge.callback.handler;

public class HandlerStateException extends RuntimeException {
}
