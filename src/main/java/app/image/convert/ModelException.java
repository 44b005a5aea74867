/*
 * Unchecked exception type with no members of its own.
 */
package app.image.convert;

public class ModelException extends RuntimeException {
}
