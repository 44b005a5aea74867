package app.parse.mapping;

/**
 * Unchecked exception with no message or cause; the map parsers catch it and return null.
 */
public class RequestException extends RuntimeException {
    public RequestException() {
        super();
    }
}
