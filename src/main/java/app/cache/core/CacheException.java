/*
 * Unchecked marker exception with no message, cause or added fields.
 */
package app.cache.core;

public class CacheException extends RuntimeException {}
