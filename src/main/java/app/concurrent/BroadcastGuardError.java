/*
 * Unchecked exception with no members; DynamiteUtils catches and ignores it.
 */
package app.concurrent;

public class BroadcastGuardError extends RuntimeException {}
