package app.registrar;

/**
 * Unchecked exception with no members of its own.
 */
public class ModelException extends RuntimeException {

}
