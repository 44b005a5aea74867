/*
 * Unchecked exception that adds no fields or constructors to RuntimeException.
 */
package barcode.detector;

public class AdapterException extends RuntimeException {}
