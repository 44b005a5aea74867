/*
 * Unchecked exception that adds no fields or constructors to RuntimeException.
 */
package barcode.detector;

public class EngineStateException extends RuntimeException {}
