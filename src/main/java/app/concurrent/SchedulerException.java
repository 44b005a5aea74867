package app.concurrent;

/**
 * Unchecked exception; ExecutorProvider catches it when the provider fails and returns null.
 */
public class SchedulerException extends RuntimeException {

}
