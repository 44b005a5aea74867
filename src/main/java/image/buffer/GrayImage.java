/*
 * Image buffer that reports one channel, building on ImageBuffer's size check.
 */
package image.buffer;

public class GrayImage extends ImageBuffer {

    public GrayImage(int width, int height, byte[] data) {
        super(width, height, data);
    }

    @Override
    public int channels() {
        return 1;
    }
}
