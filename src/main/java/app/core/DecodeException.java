package app.core;

/**
 * Stored bytes that could not be taken as an encoded value (SourceWrapper.load).
 */
public class DecodeException extends RuntimeException {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
