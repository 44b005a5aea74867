/*
 * Unchecked exception that BoundedRange.contains treats as the value being out of range.
 */
package app.session;

public class RangeException extends RuntimeException {}
