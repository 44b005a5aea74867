package app.image.convert;

/**
 * An exception for {@link NoOpTask}.
 */
public class TaskException extends RuntimeException {
}
