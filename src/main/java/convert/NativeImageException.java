package convert;

/**
 * Исключение для NativeImage.
 */
public class NativeImageException extends RuntimeException {
}
