/*
 * Unchecked exception caught by LogEventProvider.zza, which then returns null.
 */
package barcode.detector;

public class LogEventException extends RuntimeException {}
