package app.callback2;

public class CallbackException extends RuntimeException {
}
