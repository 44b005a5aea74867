package app.sdk.barcode;

public class EncodeFailure extends RuntimeException {
}
