/*
 * Unchecked exception that ParameterSet's lookups catch and turn into null.
 */
package app.config.api;

public class ParameterLookupException extends RuntimeException {
}
