package app.model;

/**
 * Unchecked exception with no message or cause; nothing needs to declare it.
 */
public class TripletException extends RuntimeException {
    public TripletException() {
        super();
    }

}
