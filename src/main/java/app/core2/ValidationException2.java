package app.core2;

public class ValidationException2 extends RuntimeException {
}
