package app.core;

public class ParsingException extends RuntimeException {
}
