package app.remote3;

public class ClosedException extends RuntimeException {
}
