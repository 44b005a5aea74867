/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class GroupParseError extends RuntimeException {
    public GroupParseError() {
        super();
    }

}
