package app.keystore;

/**
 * A runtime fault that ResultCodes catches.
 */
public class FallbackException extends RuntimeException {
}
