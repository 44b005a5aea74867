/*
 * Unchecked exception caught by ScannerFactoryRegistrar.create, which then returns null.
 */
package barcode.detector;

public class ScannerFactoryException extends RuntimeException {
}
