package app.remote3;

public class ProtocolException2 extends RuntimeException {
}
