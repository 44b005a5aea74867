/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.core3;

public class ActivityException extends RuntimeException {
    public ActivityException() {
        super();
    }

}
