package app.concurrent;

/**
 * Unchecked exception; CleanableRef.clean swallows it if the cleanup action throws it.
 */
public class RunnableException extends RuntimeException {}
