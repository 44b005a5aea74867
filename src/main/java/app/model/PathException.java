/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class PathException extends RuntimeException {
    public PathException() {
        super();
    }

}
