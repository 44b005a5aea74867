package app.model;

/**
 * Unchecked exception with no message or cause; nothing needs to declare it.
 */
public class Link3Exception extends RuntimeException {
    public Link3Exception() {
        super();
    }

}
