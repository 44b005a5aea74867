/*
 * Unchecked exception type with only a no-argument constructor, so it carries no message or cause.
 */
package app.bridge8;

public class ParseException3 extends RuntimeException {
    public ParseException3() {
    }
}
