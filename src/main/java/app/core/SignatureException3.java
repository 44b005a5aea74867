/*
 * Unchecked exception with only the default constructor and no message.
 */
package app.core;

public class SignatureException3 extends RuntimeException {
}
