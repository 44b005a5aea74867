/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.bridge.registry;

public class RegistryException extends RuntimeException {
    public RegistryException() {
        super();
    }

}
