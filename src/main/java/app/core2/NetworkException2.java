package app.core2;

public class NetworkException2 extends RuntimeException {
}
