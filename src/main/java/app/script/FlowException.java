/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.script;

public class FlowException extends RuntimeException {
    public FlowException() {
        super();
    }

}
