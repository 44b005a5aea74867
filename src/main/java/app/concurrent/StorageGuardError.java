/*
 * Unchecked exception with no members; InstallationIdStore catches and ignores it.
 */
package app.concurrent;

public class StorageGuardError extends RuntimeException {}
