package app.registrar;

/**
 * Unchecked exception; ModelHolderFactory catches it and returns null.
 */
public class ConfigException extends RuntimeException {

}
