/*
 * Unchecked exception swallowed while a card's view is attached on the UI thread.
 */
package app.ui.carousel;

public class ViewBuildException extends RuntimeException {
}
