/*
 * Unchecked exception; ImagePlanes.getPlanes catches it and returns null.
 */
package vision.frame;

public class ImageException extends RuntimeException {
}
