/*
 * Unchecked exception with no members; DirectSerialExecutor catches and ignores it.
 */
package app.concurrent;

public class QueueGuardError extends RuntimeException {}
