/*
 * Unchecked marker exception with only the default no-argument constructor.
 */
package app.cache.util;

public class UtilException extends RuntimeException {}
