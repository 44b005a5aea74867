package app.errors.keys;

public class KeyError extends RuntimeException {
}
