package app.parse.api;

public class FormatterException extends RuntimeException {

}
