package app.visa.bridge;

public class BridgeError extends RuntimeException {
}
