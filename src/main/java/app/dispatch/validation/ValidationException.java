package app.dispatch.validation;

public class ValidationException extends RuntimeException {

}
