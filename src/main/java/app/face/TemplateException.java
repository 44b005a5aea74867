/*
 * Unchecked exception type with no members beyond RuntimeException.
 */
package app.face;

public class TemplateException extends RuntimeException {
}
