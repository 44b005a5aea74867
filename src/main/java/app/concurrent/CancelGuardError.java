/*
 * Unchecked exception with no members; ManagedTask catches and ignores it.
 */
package app.concurrent;

public class CancelGuardError extends RuntimeException {}
