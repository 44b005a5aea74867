/*
 * Unchecked exception caught by BarcodeDetectors.create, which then returns null.
 */
package vision.barcode.detector;

public class DetectorException extends RuntimeException {}
