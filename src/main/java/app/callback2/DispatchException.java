package app.callback2;

public class DispatchException extends RuntimeException {
}
