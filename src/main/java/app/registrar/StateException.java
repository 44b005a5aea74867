package app.registrar;

/**
 * Unchecked exception; RegistrarFactory catches it and returns null.
 */
public class StateException extends RuntimeException {

}
