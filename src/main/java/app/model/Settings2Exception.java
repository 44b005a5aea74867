package app.model;

/**
 * Unchecked exception with no message or cause; nothing needs to declare it.
 */
public class Settings2Exception extends RuntimeException {
    public Settings2Exception() {
        super();
    }

}
