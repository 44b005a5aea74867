package app.core2;

public class SessionException2 extends RuntimeException {
}
