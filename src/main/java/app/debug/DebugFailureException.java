package app.debug;

public class DebugFailureException extends RuntimeException {
}
