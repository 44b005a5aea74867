package app.rules;

public class ValueException extends RuntimeException {
}
