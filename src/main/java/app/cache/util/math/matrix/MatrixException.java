/*
 * Runtime exception with no state; only its type tells it apart.
 */
package app.cache.util.math.matrix;

public class MatrixException extends RuntimeException {}
