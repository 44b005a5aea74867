package app.remote3;

public class TimeoutException extends RuntimeException {
}
