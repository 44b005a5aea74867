/*
 * Image buffer that reports three channels, building on ImageBuffer's size check.
 */
package image.buffer;

public class RgbImage extends ImageBuffer {

    public RgbImage(int width, int height, byte[] data) {
        super(width, height, data);
    }

    @Override
    public int channels() {
        return 3;
    }
}
