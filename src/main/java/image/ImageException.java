package image;

/**
 * Исключение для Image.
 */
public class ImageException extends RuntimeException {
}
