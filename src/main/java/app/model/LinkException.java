/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class LinkException extends RuntimeException {
    public LinkException() {
        super();
    }

}
