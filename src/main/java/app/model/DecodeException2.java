package app.model;

/**
 * Unchecked exception with no message or cause; nothing needs to declare it.
 */
public class DecodeException2 extends RuntimeException {
    public DecodeException2() {
        super();
    }

}
