package app.debug;

public class LogManagerException extends RuntimeException {
}
