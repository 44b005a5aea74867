package app.ocr.sam;

/**
 * Exception thrown when a SAM SDK call returns a non-zero error code.
 *
 * <p>Main responsibilities:
 * <ul>
 *   <li>Expose normalized failure as runtime exception for Java callers.</li>
 *   <li>Carry mapped {@link SamErrorCode} details when available.</li>
 * </ul>
 *
 * <p>Usage notes:
 * <ul>
 *   <li>If {@code error} is null, code is unmapped and carried in message.</li>
 * </ul>
 */
public class SamException extends RuntimeException {

    /**
     * Null when the native code had no known mapping; the raw code then appears only in the
     * message.
     */
    public final SamErrorCode error;

    public SamException(String message, SamErrorCode error) {
        super(message);
        this.error = error;
    }

    public SamErrorCode getError() {
        return error;
    }
}
