/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.bridge.data;

public class BridgeDataException extends RuntimeException {
}
