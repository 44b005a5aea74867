package app.config3;

public class FunctionException extends RuntimeException {
}
