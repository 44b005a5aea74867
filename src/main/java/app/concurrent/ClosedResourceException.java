package app.concurrent;

/**
 * Unchecked exception; ThreadGuard.close catches it and ignores it.
 */
public class ClosedResourceException extends RuntimeException {
}
