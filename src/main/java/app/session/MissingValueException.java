/*
 * Unchecked exception, with or without a message, that StringCache throws when a slot has no
 * value.
 */
package app.session;

public class MissingValueException extends RuntimeException {
    public MissingValueException() {}

    public MissingValueException(String s) {
        super(s);
    }
}
