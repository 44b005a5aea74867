/*
 * Unchecked exception type that declares nothing beyond RuntimeException.
 */
package app.ui.widget;

public class StateException3 extends RuntimeException {
}
