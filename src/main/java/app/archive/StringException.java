package app.archive;

/**
 * String exception.
 */
public class StringException extends RuntimeException {
}
