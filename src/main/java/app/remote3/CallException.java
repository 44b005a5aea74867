package app.remote3;

public class CallException extends RuntimeException {
}
