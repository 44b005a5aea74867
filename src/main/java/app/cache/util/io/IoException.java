/*
 * Unchecked exception type; construction takes no arguments and stores nothing.
 */
package app.cache.util.io;

public class IoException extends RuntimeException {}
