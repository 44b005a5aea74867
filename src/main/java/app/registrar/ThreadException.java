package app.registrar;

/**
 * Unchecked exception; ModelFactory catches it and returns null.
 */
public class ThreadException extends RuntimeException {

}
