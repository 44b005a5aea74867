/*
 * Unchecked exception without fields; BorderConfigReader catches it and returns null, false, 0 or
 * nothing.
 */
package app.border;

public class ConfigException extends RuntimeException {
}
