/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package app.bridge8;

public class ConfigException2 extends RuntimeException {
}
