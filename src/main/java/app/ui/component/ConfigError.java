/*
 * Unchecked runtime exception type with no added fields or behavior.
 */
package app.ui.component;

public class ConfigError extends RuntimeException {
}
