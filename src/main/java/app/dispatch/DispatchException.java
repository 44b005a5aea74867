package app.dispatch;

public class DispatchException extends RuntimeException {

}
