/*
 * Unchecked exception caught by DetectorWrapper.detectImage, which then returns null.
 */
package barcode.detector;

public class ImageLogException extends RuntimeException {
}
