/*
 * Unchecked exception caught by DetectionLogTask.zza, which then returns null.
 */
package barcode.detector;

public class DetectionLogException extends RuntimeException {
}
