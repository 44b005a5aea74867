package app.ocr.image;

import app.ocr.convert.ImageOptions;

/**
 * An image as OcrEngine.convert takes it in: its size, its pixel bytes and their format.
 */
public final class RawImage {

    private final int width;
    private final int height;
    private final byte[] bytes;
    private final ImageOptions format;

    public RawImage(int width, int height, byte[] bytes, ImageOptions format) {
        this.width = width;
        this.height = height;
        this.bytes = bytes;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ImageOptions getFormat() {
        return format;
    }
}
