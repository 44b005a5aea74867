/*
 * An unchecked exception with only the default constructor, carrying no message.
 */
package app.bitmap.cache;

public class StringThrowable extends RuntimeException {
}
