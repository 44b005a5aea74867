/*
 * Unchecked exception with no custom constructor, message or additional fields.
 */
package app.ui.component;

public class EffectException extends RuntimeException {}
