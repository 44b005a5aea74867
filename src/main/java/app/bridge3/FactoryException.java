/*
 * Unchecked exception that ServiceFactory turns into a false or null result.
 */
package app.bridge3;

public class FactoryException extends RuntimeException {
}
