/*
 * Unchecked exception caught by BarcodeDetectorFactory.create, which then returns null.
 */
package barcode.detector;

public class DetectorCreationException extends RuntimeException {
}
