package convert;

/**
 * Исключение для ImageConverter.
 */
public class ImageConversionException extends RuntimeException {
}
