/*
 * An unchecked exception with only the default constructor, carrying no message.
 */
package app.bridge5;

public class ConfigException2 extends RuntimeException {
}
