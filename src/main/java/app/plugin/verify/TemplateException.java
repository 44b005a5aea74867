/*
 * Unchecked exception with no state of its own; DocumentPluginHandler catches it around its
 * listener calls.
 */
package app.plugin.verify;

public class TemplateException extends RuntimeException {}
