/*
 * Unchecked exception with no members of its own.
 */
package m0.b.y0.c3.geometry;

@SuppressWarnings({"all", "RedundantSuppression"})
public class FrameException extends RuntimeException {
}
