package app.registrar;

/**
 * Unchecked exception; RemoteEntryFactory catches it and returns null.
 */
public class CloseException extends RuntimeException {

}
