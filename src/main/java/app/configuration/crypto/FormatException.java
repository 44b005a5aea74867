package app.configuration.crypto;

public class FormatException extends RuntimeException {
}
