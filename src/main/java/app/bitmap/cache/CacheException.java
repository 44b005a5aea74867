/*
 * Unchecked exception with no state of its own; methods throwing it need no throws clause.
 */
package app.bitmap.cache;

public class CacheException extends RuntimeException {
}
