/*
 * An unchecked exception that declares no fields, message or constructor of its own.
 */
package app.yoga.style;

public class ConfigException extends RuntimeException {
}
