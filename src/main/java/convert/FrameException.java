package convert;

/**
 * Исключение для Frame.
 */
public class FrameException extends RuntimeException {
}
