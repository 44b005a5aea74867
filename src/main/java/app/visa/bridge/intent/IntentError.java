package app.visa.bridge.intent;

public class IntentError extends RuntimeException {
}
