package app.ocr.bridge;

public class ListException extends RuntimeException {
}
