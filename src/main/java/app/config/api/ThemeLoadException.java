/*
 * Unchecked exception that ThemeLoader.loadTheme catches and turns into a null result.
 */
package app.config.api;

public class ThemeLoadException extends RuntimeException {}
