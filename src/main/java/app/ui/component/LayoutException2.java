/*
 * Unchecked exception type with no added fields or messages.
 */
package app.ui.component;

public class LayoutException2 extends RuntimeException {
}
