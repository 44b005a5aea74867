package app.remote3;

public class StreamException extends RuntimeException {
}
