/*
 * Unchecked exception type that adds nothing beyond RuntimeException itself.
 */
package app.ocr.bridge;

public class LineException extends RuntimeException {
}
