/*
 * Unchecked exception; ZeroOperator.compare catches it and returns 0.
 */
package app.rules2;

public class ZeroException extends RuntimeException {
}
