package app.geometry;

/**
 * Class FloatPointException
 */
public class FloatPointException extends RuntimeException {
}
