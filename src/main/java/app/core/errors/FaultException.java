/*
 * Unchecked exception type carrying no message or cause.
 */
package app.core.errors;

public class FaultException extends RuntimeException {
    public FaultException() {
        super();
    }
}
