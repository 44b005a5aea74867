/*
 * Unchecked exception type that declares no members of its own.
 */
package app.concurrent;

public class ClosingGuardError extends RuntimeException {}
