/*
 * Defines an unchecked exception with no message and only an implicit constructor.
 */
package app.ocr.sam.document;

public class SamDocumentException extends RuntimeException {
}
