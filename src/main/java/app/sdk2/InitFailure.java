package app.sdk2;

public class InitFailure extends RuntimeException {
}
