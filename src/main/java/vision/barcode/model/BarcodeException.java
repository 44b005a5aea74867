package vision.barcode.model;

public class BarcodeException extends RuntimeException {}
