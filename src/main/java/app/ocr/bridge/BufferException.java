/*
 * Unchecked exception type that adds no fields or constructors to RuntimeException.
 */
package app.ocr.bridge;

public class BufferException extends RuntimeException {
}
