/*
 * Unchecked exception with no members; InstallationIdFactory catches and ignores it.
 */
package app.concurrent;

public class FactoryGuardError extends RuntimeException {}
