/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.bridge.provider;

public class BridgeProviderException extends RuntimeException {
}
