/*
 * Unchecked exception declaring nothing; its message and cause are null.
 */
package app.cache.util.math;

public class MathLimitException extends RuntimeException {}
