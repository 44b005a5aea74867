/*
 * Unchecked exception type with only the implicit default constructor.
 */
package app.ui.component;

public class TemplateException extends RuntimeException {}
