/*
 * Unchecked exception that each ConfigurationRepository load method catches and turns into null.
 */
package app.config.api;

public class ConfigLoadException extends RuntimeException {}
