package convert;

/**
 * Исключение для Size.
 */
public class SizeException extends RuntimeException {
}
