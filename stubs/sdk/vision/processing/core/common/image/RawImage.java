// Stand-in for the document engine's RawImage (sdk.vision.processing.core.common.image): the engine is a native
// library that no registry serves. An image as the engine hands it back: its size and its pixel bytes.
package sdk.vision.processing.core.common.image;

public final class RawImage {

    private final int width;
    private final int height;
    private final byte[] bytes;

    public RawImage(int width, int height, byte[] bytes) {
        this.width = width;
        this.height = height;
        this.bytes = bytes;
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
}
