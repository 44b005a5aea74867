/*
 * Unchecked exception caught in DetectorOptions and its Builder, which then return null, false or
 * 0.
 */
package vision.barcode.detector;

public class DetectorStateException extends RuntimeException {}
