package app.concurrent;

/**
 * Unchecked exception; CommonLogger catches it and falls back to null.
 */
public class CallbackException extends RuntimeException {
}
