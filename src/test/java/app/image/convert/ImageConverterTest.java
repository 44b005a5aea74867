package app.image.convert;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vision.frame.VisionImage;

/** The frames that the detectors take become NV21: luma, then V and U interleaved. */
@RunWith(RobolectricTestRunner.class)
public class ImageConverterTest {

    @Test
    public void bitmapAndYv12BecomeNv21() throws Exception {
        final Bitmap red = Bitmap.createBitmap(new int[] {Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2,
                Bitmap.Config.ARGB_8888);
        final ByteBuffer fromBitmap = ImageConverter.getInstance().toNv21Buffer(new VisionImage(red, 0), true);
        assertArrayEquals(new byte[] {82, 82, 82, 82, (byte) 240, 90}, bytes(fromBitmap, 6));

        // YV12 of 4x2: luma, then the V plane, then the U plane.
        final byte[] yv12 = {1, 2, 3, 4, 5, 6, 7, 8, 30, 31, 20, 21};
        final ByteBuffer nv21 = ImageConverter.rearrangeYuv(ByteBuffer.wrap(yv12), true);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 30, 20, 31, 21}, bytes(nv21, 12));
    }

    private static byte[] bytes(ByteBuffer buffer, int count) {
        final byte[] out = new byte[count];
        for (int i = 0; i < count; i++) {
            out[i] = buffer.get(i);
        }
        return out;
    }
}
