package app.dispatch.validation;

public class ValidationFailure extends RuntimeException {

}
