/*
 * Unchecked exception whose constructors pass an optional message and cause on to
 * RuntimeException.
 */
package app.core;

public class ParsingException extends RuntimeException {
    public ParsingException() {
    }

    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
