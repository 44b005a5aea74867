package app.image.convert;

/**
 * An exception for {@link ThrottledLogger}.
 */
public class ThrottleException extends RuntimeException {
}
