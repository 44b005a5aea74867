package app.remote3;

public class ReplyException extends RuntimeException {
}
