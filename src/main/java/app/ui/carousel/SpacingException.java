/*
 * Unchecked exception that makes CardSpacingDecoration stop setting offsets for that card.
 */
package app.ui.carousel;

public class SpacingException extends RuntimeException {
}
