package app.geometry;

/**
 * Class FractionException
 */
public class FractionException extends RuntimeException {
}
