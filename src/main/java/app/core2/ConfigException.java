/*
 * Fieldless unchecked exception; callers can tell it apart only by type.
 */
package app.core2;

public class ConfigException extends RuntimeException {
}
