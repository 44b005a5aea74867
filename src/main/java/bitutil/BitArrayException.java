/*
 * An unchecked exception that declares no fields, message or constructor of its own.
 */
package bitutil;

public class BitArrayException extends RuntimeException {}
