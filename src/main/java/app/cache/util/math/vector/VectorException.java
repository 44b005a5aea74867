/*
 * Unchecked marker exception with no constructors beyond the implicit one.
 */
package app.cache.util.math.vector;

public class VectorException extends RuntimeException {}
