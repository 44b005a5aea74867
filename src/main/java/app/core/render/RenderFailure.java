/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.core.render;

public class RenderFailure extends RuntimeException {
}
