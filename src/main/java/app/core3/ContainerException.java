/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.core3;

public class ContainerException extends RuntimeException {
    public ContainerException() {
        super();
    }

}
