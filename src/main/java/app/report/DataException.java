/*
 * An unchecked exception with no fields, messages or methods of its own.
 */
package app.report;

public class DataException extends RuntimeException {
}
