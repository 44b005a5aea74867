/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.holder;

public class ResourceException extends RuntimeException {
    public ResourceException() {
        super();
    }

}
