/*
 * Unchecked exception with no members of its own, so callers need not declare it.
 */
package app.location2;

public class ConfigException extends RuntimeException {

}
