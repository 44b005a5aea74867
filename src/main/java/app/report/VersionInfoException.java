/*
 * An unchecked exception type with an empty body and only the implicit constructor.
 */
package app.report;

public class VersionInfoException extends RuntimeException {}
