/*
 * Unchecked exception type that adds nothing to what RuntimeException supplies.
 */
package app.ui.widget;

public class ConfigException2 extends RuntimeException {
}
