/*
 * Defines an unchecked exception that relies on the implicit no-argument constructor.
 */
package app.jose;

public class JoseError extends RuntimeException {
}
