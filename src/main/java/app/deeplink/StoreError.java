package app.deeplink;

public class StoreError extends RuntimeException {
}
