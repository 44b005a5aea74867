/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package app.core.plugins.impl.network;

public class NetworkException extends RuntimeException {
}
