package app.image.convert;

/**
 * An exception for {@link ErrorListener}.
 */
public class FailureException extends RuntimeException {
}
