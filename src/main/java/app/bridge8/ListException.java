/*
 * Unchecked exception with no message or cause; ListenerRegistry catches it around changes to the
 * listener list.
 */
package app.bridge8;

public class ListException extends RuntimeException {
    public ListException() {
    }
}
