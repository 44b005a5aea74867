package app.core2;

// A failure with its error code.
public class StartupException extends CodedException {
    public StartupException(int code, String message) {
        super(code, message);
    }
}
