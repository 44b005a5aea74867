/*
 * Unchecked exception with no message or cause; ResourceBridge catches it in every method and
 * returns a default.
 */
package app.bridge8;

public class DispatchException extends RuntimeException {
    public DispatchException() {
    }
}
