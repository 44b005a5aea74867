/*
 * Unchecked exception with only the default constructor and no added state.
 */
package app.errors.archive;

public class ArchiveException extends RuntimeException {}
