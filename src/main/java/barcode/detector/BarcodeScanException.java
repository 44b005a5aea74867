/*
 * Unchecked exception type that declares no members of its own.
 */
package barcode.detector;

public class BarcodeScanException extends RuntimeException {
}
