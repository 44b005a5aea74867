package app.image.convert;

/**
 * An exception for {@link DetectTask}.
 */
public class CallException extends RuntimeException {
}
