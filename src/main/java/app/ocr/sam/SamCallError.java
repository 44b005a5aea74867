/*
 * Defines an unchecked exception type using only the implicit default constructor.
 */
package app.ocr.sam;

public class SamCallError extends RuntimeException {
}
