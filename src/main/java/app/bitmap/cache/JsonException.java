/*
 * Unchecked exception caught by GsonParser's factory and its parsing methods.
 */
package app.bitmap.cache;

public class JsonException extends RuntimeException {
}
