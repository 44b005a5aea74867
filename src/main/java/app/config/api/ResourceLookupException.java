/*
 * Unchecked exception that both ResourceLookup methods catch, returning null instead.
 */
package app.config.api;

public class ResourceLookupException extends RuntimeException {
}
