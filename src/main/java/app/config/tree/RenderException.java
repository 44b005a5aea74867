/*
 * Unchecked exception with only the implicit no-argument constructor, carrying no message.
 */
package app.config.tree;

public class RenderException extends RuntimeException {
}
