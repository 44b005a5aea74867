/*
 * Unchecked exception that BarcodeDetector's methods catch, then swallow or return null.
 */
package barcode.detector;

public class DetectorException extends RuntimeException {
}
