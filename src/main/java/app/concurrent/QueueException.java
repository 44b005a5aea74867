package app.concurrent;

/**
 * Unchecked exception with no members of its own.
 */
public class QueueException extends RuntimeException {}
