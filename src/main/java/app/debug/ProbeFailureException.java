package app.debug;

public class ProbeFailureException extends RuntimeException {
}
