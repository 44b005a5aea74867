package app.callback2;

public class HandlerException extends RuntimeException {
}
