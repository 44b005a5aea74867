package app.core2;

/**
 * An exception that carries an error code.
 */
public class CodedException extends RuntimeException {

    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
