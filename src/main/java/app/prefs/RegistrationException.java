package app.prefs;

/** A service that the registry is asked for was never set. */
public class RegistrationException extends RuntimeException {

    public RegistrationException(String message) {
        super(message);
    }
}
