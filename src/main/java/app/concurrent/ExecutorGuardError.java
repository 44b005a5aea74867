/*
 * Unchecked exception with no members; GuardedThreadFactory catches and ignores it.
 */
package app.concurrent;

public class ExecutorGuardError extends RuntimeException {}
