package app.util.error;

public class ErrorException extends RuntimeException {

}
