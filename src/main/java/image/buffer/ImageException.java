/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package image.buffer;

public class ImageException extends RuntimeException {
}
