/*
 * An unchecked exception that declares no fields, message or constructor of its own.
 */
package barcode.detector;

public class ResultReadException extends RuntimeException {
}
