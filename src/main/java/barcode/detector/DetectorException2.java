/*
 * Unchecked exception type that declares no members of its own.
 */
package barcode.detector;

public class DetectorException2 extends RuntimeException {
}
