package app.bitmap.cache;

public class ValidationException extends RuntimeException {
}
