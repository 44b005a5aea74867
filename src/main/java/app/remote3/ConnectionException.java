package app.remote3;

public class ConnectionException extends RuntimeException {
}
