/*
 * Unchecked exception that ValueLookup.getFirstValue catches and turns into null.
 */
package app.config.api;

public class ValueLookupException extends RuntimeException {
}
