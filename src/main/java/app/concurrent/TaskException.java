package app.concurrent;

/**
 * Unchecked exception; MainThreadRunTask catches it and ignores it.
 */
public class TaskException extends RuntimeException {}
