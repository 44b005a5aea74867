/*
 * Defines an unchecked exception type with no fields and an implicit constructor.
 */
package app.ocr.sam;

public class SamStateError extends RuntimeException {
}
