package app.codes;

/**
 * Raised by CodeManager with an error code (callers may change it) and a message.
 */
public class ConfigException extends RuntimeException {
    public int code;

    public ConfigException(int code, String message) {
        super(message);
        this.code = code;
    }
}
