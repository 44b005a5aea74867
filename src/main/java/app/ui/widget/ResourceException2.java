/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package app.ui.widget;

public class ResourceException2 extends RuntimeException {
}
