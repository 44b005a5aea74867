package app.visa.bridge.colors;

public class ColorError extends RuntimeException {
}
