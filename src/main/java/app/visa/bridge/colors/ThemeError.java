package app.visa.bridge.colors;

public class ThemeError extends RuntimeException {
}
