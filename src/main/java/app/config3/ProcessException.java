package app.config3;

public class ProcessException extends RuntimeException {
}
