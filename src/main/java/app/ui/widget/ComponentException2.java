/*
 * Unchecked exception type with no fields, constructors or behavior of its own.
 */
package app.ui.widget;

public class ComponentException2 extends RuntimeException {

}
