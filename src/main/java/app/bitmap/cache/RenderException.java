/*
 * Unchecked exception that adds nothing beyond what RuntimeException already provides.
 */
package app.bitmap.cache;

public class RenderException extends RuntimeException {
}
