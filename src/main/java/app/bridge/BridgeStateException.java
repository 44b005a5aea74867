/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.bridge;

public class BridgeStateException extends RuntimeException {
    public BridgeStateException() {
        super();
    }

}
