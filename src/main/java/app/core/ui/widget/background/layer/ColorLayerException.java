/*
 * Unchecked exception with no members of its own.
 */
package app.core.ui.widget.background.layer;

@SuppressWarnings({"all", "RedundantSuppression"})
public class ColorLayerException extends RuntimeException {
}
