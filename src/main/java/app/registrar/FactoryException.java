package app.registrar;

/**
 * Unchecked exception; SetRegistryFactory catches it and returns null.
 */
public class FactoryException extends RuntimeException {

}
