package app.concurrent;

/**
 * Unchecked exception; MainThreadPostTask catches it and ignores it.
 */
public class ThreadLaunchException extends RuntimeException {}
