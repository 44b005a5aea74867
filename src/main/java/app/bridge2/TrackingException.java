/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.bridge2;

public class TrackingException extends RuntimeException {
    public TrackingException() {
        super();
    }

}
