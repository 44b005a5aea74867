/*
 * An unchecked exception that adds no fields or methods of its own.
 */
package app.registry.error;

public class ServiceException extends RuntimeException {
}
