package app.image.convert;

/**
 * An exception for {@link ImageConverter}.
 */
public class BufferException extends RuntimeException {
}
