/*
 * Unchecked exception that BitmapCache2's containsKey and sizeOf catch.
 */
package app.bitmap.cache;

public class BitmapCacheException extends RuntimeException {
}
