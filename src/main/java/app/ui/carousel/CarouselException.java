/*
 * Unchecked exception caught by CarouselRecyclerView, which then falls back to zero, null or
 * nothing.
 */
package app.ui.carousel;

public class CarouselException extends RuntimeException {
}
