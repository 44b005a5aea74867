package app.image.convert;

/**
 * An exception for {@link RotationUtils}.
 */
public class RotationException extends RuntimeException {
}
