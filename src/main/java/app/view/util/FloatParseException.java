/*
 * An unchecked exception that declares no fields, message or constructor of its own.
 */
package app.view.util;

public class FloatParseException extends RuntimeException { }
