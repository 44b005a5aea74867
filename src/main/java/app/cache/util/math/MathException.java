/*
 * Unchecked exception with no fields, so instances carry no details.
 */
package app.cache.util.math;

public class MathException extends RuntimeException {}
