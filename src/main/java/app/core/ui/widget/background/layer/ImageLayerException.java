/*
 * Unchecked exception caught in each ImageLayer method; getDrawBounds then returns null.
 */
package app.core.ui.widget.background.layer;

@SuppressWarnings({"all", "RedundantSuppression"})
public class ImageLayerException extends RuntimeException {
}
