package app.sdk.barcode;

public class EncodeTimeout extends RuntimeException {
}
