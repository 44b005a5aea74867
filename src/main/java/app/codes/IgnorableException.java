package app.codes;

/**
 * Unchecked exception with no message or cause; CodeManager catches it and goes on.
 */
public class IgnorableException extends RuntimeException {
    public IgnorableException() {
        super();
    }
}
