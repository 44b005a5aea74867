/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.errors2;

public class PluginException extends RuntimeException {
}
