/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package app.ui.widget;

public class LayoutException extends RuntimeException {

}
