/*
 * Runtime failure type built only through the implicit constructor.
 */
package app.cache.util.math;

public class MathFailure extends RuntimeException {}
