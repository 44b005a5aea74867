package app.ocr.convert;

/**
 * A pixel format of the document engine's image conversion, by its engine code: the format that
 * OcrEngine.convert converts an image into, and the format of a RawImage.
 */
public class ImageOptions {

    private final int code;

    public ImageOptions(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
