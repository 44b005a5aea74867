package app.ocr.bridge;

/**
 * How the engine looks for a document (OcrEngine.analyze), by its engine value.
 */
public final class DetectionMode {

    private final int value;

    public DetectionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
