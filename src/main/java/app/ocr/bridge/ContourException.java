package app.ocr.bridge;

public class ContourException extends RuntimeException {
}
