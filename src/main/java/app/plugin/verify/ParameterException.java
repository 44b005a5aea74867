/*
 * Unchecked exception with no state of its own; TemplatePluginHandler catches it around its
 * listener calls.
 */
package app.plugin.verify;

public class ParameterException extends RuntimeException {}
