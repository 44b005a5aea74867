/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class SectionParseError extends RuntimeException {
    public SectionParseError() {
        super();
    }

}
