package app.dispatch.validation;

public class ValidationTimeout extends RuntimeException {

}
