package app.remote;

/**
 * Unchecked exception; RemoteModel's methods catch it and return null, false or 0.
 */
public class ModelLoadException extends RuntimeException {

}
