package app.archive;

/**
 * Failure in underlying random source.
 */
public class RandomFailure extends RuntimeException {
}
