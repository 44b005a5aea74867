package app.errors.keys;

public class ParseError extends RuntimeException {
}
