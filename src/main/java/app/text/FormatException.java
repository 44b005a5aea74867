package app.text;

public class FormatException extends RuntimeException {
}
