/*
 * Unchecked exception with no members; ReleaseRunnable catches and ignores it.
 */
package app.concurrent;

public class ReleaseGuardError extends RuntimeException {}
