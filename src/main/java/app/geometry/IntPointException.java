package app.geometry;

/**
 * Class IntPointException
 */
public class IntPointException extends RuntimeException {
}
