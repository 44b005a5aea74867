package app.core.sdk.vendor.innovatrics.errors;

/** A fault of a face capture, which the capture screen catches. */
public class CaptureException extends RuntimeException {
}
