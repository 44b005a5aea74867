/*
 * Unchecked exception adding no fields or constructors to RuntimeException.
 */
package app.bitmap.cache;

public class ColorException extends RuntimeException {
}
