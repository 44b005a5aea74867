package app.config3;

public class ProcessingException extends RuntimeException {
}
