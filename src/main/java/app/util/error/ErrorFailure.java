package app.util.error;

public class ErrorFailure extends RuntimeException {

}
