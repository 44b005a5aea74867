package app.geometry;

/**
 * Class DoublePointException
 */
public class DoublePointException extends RuntimeException {
}
