package app.debug;

public class ContextManagerException extends RuntimeException {
}
