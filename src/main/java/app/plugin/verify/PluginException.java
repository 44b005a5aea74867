/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package app.plugin.verify;

public class PluginException extends RuntimeException {}
