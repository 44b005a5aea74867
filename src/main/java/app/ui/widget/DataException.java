/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package app.ui.widget;

public class DataException extends RuntimeException {
}
