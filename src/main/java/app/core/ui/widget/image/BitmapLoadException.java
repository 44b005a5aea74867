/*
 * Unchecked exception that BitmapLoader turns into a null result.
 */
package app.core.ui.widget.image;

public class BitmapLoadException extends RuntimeException {
}
