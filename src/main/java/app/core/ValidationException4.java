package app.core;

public class ValidationException4 extends RuntimeException {
}
