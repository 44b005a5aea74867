/*
 * Unchecked exception caught by BarcodeResultAdapter2's getters, which return null or 0.
 */
package barcode.detector;

public class ResultAdapterException extends RuntimeException {
}
