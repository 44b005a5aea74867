/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.bridge.dialog.model;

public class BridgeModelStateException extends RuntimeException {
}
