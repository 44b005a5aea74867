/*
 * Unchecked exception; VisionImage methods catch it and return null instead.
 */
package vision.frame;

public class FrameException extends RuntimeException {
}
