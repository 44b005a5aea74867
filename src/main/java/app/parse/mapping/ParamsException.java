package app.parse.mapping;

/**
 * Unchecked exception with no message or cause; the map parsers catch it and return null.
 */
public class ParamsException extends RuntimeException {
    public ParamsException() {
        super();
    }
}
