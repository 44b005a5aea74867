/*
 * Unchecked exception with no members; ComponentHolder catches and ignores it.
 */
package app.concurrent;

public class FirstGuardError extends RuntimeException {}
