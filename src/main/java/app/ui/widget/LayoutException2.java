/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package app.ui.widget;

public class LayoutException2 extends RuntimeException {
}
