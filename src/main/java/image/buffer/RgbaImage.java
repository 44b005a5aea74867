/*
 * Image buffer that reports four channels, building on ImageBuffer's size check.
 */
package image.buffer;

public class RgbaImage extends ImageBuffer {

    public RgbaImage(int width, int height, byte[] data) {
        super(width, height, data);
    }

    @Override
    public int channels() {
        return 4;
    }
}
