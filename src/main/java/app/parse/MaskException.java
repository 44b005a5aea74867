/*
 * Unchecked exception type that declares no fields, constructors or methods beyond what
 * RuntimeException provides.
 */
package app.parse;

public class MaskException extends RuntimeException {}
