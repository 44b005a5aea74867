package app.dispatch.validation;

public class ValidationError extends RuntimeException {

}
