/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package app.bitmap.cache;

public class DimensionException extends RuntimeException {

}
