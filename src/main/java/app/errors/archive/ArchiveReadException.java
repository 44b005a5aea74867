/*
 * Unchecked exception carrying no message, cause or fields of its own.
 */
package app.errors.archive;

public class ArchiveReadException extends RuntimeException {}
