package image;

/**
 * Исключение для ratio.
 */
public class RatioException extends RuntimeException {
}
