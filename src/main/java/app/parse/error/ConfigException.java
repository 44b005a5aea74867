/*
 * Unchecked exception with no members of its own; throwing it needs no throws clause.
 */
package app.parse.error;

public class ConfigException extends RuntimeException {
}
