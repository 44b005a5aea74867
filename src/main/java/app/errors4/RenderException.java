/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package app.errors4;

public class RenderException extends RuntimeException {
}
