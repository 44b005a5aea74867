/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package app.ocr.bridge;

public class PointException extends RuntimeException {
}
