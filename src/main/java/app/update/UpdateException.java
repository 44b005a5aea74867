package app.update;

/** A failed configuration update with the error code that the session reports (AppSession's update check). */
public class UpdateException extends ErrorCodeException {
    public UpdateException(int code, String message) {
        super(code, message);
    }
}
