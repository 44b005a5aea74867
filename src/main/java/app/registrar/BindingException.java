package app.registrar;

/**
 * Unchecked exception; ExecutorProviderFactory catches it and returns null.
 */
public class BindingException extends RuntimeException {

}
