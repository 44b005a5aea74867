/*
 * Unchecked exception with only the default constructor and no added state.
 */
package app.errors.core;

public class CacheException extends RuntimeException {}
