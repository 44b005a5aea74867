package convert;

/**
 * Исключение для FrameSet.
 */
public class FrameSetException extends RuntimeException {
}
