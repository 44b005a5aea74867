package app.sdk.barcode;

public class EncodeCancel extends RuntimeException {
}
