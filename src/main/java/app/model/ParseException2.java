/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class ParseException2 extends RuntimeException {
    public ParseException2() {
        super();
    }

}
