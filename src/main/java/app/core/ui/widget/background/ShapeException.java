/*
 * Unchecked exception with no fields or message of its own.
 */
package app.core.ui.widget.background;

@SuppressWarnings({"all", "RedundantSuppression"})
public class ShapeException extends RuntimeException {
}
