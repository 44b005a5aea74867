/*
 * Unchecked exception with only the default constructor and no added state.
 */
package app.ssl;

public class SslConfigException extends RuntimeException {
}
