package image;

/**
 * Исключение для ColorRange.
 */
public class ColorRangeException extends RuntimeException {
}
