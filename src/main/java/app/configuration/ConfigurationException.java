/*
 * Unchecked exception with no state; ConfigurationPage methods catch it and either ignore it or
 * return null.
 */
package app.configuration;

public class ConfigurationException extends RuntimeException {}
