package app.concurrent;

/**
 * Unchecked exception; NoOpRunnable catches it, leaving INSTANCE null.
 */
public class CleanupException extends RuntimeException {

}
