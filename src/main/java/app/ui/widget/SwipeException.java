/*
 * Unchecked exception that declares nothing beyond RuntimeException.
 */
package app.ui.widget;

public class SwipeException extends RuntimeException {
}
