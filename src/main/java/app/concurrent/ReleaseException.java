package app.concurrent;

/**
 * Unchecked exception; CleanerRegistry catches it and returns null from createCleaner or register.
 */
public class ReleaseException extends RuntimeException {

}
