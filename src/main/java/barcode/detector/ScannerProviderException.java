/*
 * Unchecked exception caught by BarcodeScannerProvider.createScanner, which then returns null.
 */
package barcode.detector;

public class ScannerProviderException extends RuntimeException {
}
