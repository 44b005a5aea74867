/*
 * Unchecked exception that CacheEntry's sanitize and initialize catch and ignore.
 */
package app.cache2;

public class CacheException extends RuntimeException {
}
