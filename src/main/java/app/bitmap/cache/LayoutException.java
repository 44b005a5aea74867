/*
 * Unchecked exception adding no fields or constructors to RuntimeException.
 */
package app.bitmap.cache;

public class LayoutException extends RuntimeException {
}
