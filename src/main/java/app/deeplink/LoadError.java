package app.deeplink;

public class LoadError extends RuntimeException {
}
