/*
 * Unchecked exception that ProcessLookup.getProcess catches and maps to null.
 */
package app.config.api;

public class ProcessLookupException extends RuntimeException {
}
