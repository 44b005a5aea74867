/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class LinkParseError extends RuntimeException {
    public LinkParseError() {
        super();
    }

}
