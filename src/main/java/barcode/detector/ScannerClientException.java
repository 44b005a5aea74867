/*
 * Unchecked exception caught by ScannerClientRegistrar.create, which then returns null.
 */
package barcode.detector;

public class ScannerClientException extends RuntimeException {
}
