package engine.sdk.errors;

/** A fault while the application starts, which the application catches. */
public class AppException extends RuntimeException {
}
