/*
 * Builds a 4x2 YUV_420_888 frame from three hand-made planes and checks that
 * DefaultNv21ImageFactory and Nv21ImageConverter both turn it into the same NV21 bytes, with size
 * and rotation carried over. Plane wraps a byte array together with its row and pixel strides, and
 * Frame reports fixed dimensions, a full-frame crop rectangle and the given rotation.
 */
package com.bribetra.dot.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.ImageFormat;
import android.graphics.Rect;

import com.bribetra.dot.autocapture.Nv21ImageConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

import f.d.b.u2;
import f.d.b.v2;

/** A camera frame made by the test, in the layout a YUV_420_888 camera gives, turned into NV21. */
@RunWith(RobolectricTestRunner.class)
public class Nv21ImageFactoryTest {

    @Test
    public void framePlanesBecomeLumaThenInterleavedVu() {
        // 4x2 luma; chroma 2x1 with a pixel stride of 2, as cameras hand U and V.
        final byte[] y = {1, 2, 3, 4, 5, 6, 7, 8};
        // With a pixel stride of 2 only indices 0 and 2 hold chroma, so three bytes carry the two
        // samples and the 0 between them is skipped.
        final byte[] u = {20, 0, 21};
        final byte[] v = {30, 0, 31};
        final v2 frame = new Frame(4, 2, 90, new Plane(y, 4, 1), new Plane(u, 4, 2), new Plane(v, 4, 2));
        // NV21 is luma first, then chroma pairs with V before U: (30, 20) for the first 2x2 block
        // and (31, 21) for the second, giving 8 + 4 = 12 bytes, which is 4 × 2 × 3 / 2.
        final byte[] expected = {1, 2, 3, 4, 5, 6, 7, 8, 30, 20, 31, 21};

        final Nv21Image image = new DefaultNv21ImageFactory().create(frame);
        assertArrayEquals(expected, image.getBytes());
        assertEquals(ImageSize.of(4, 2), image.getSize());
        assertEquals(90, image.getRotation().getDegrees());

        // New planes wrap the same arrays in fresh ByteBuffers, so the second conversion does not
        // depend on how far the first one read.
        final Frame again = new Frame(4, 2, 90, new Plane(y, 4, 1), new Plane(u, 4, 2), new Plane(v, 4, 2));
        assertArrayEquals(expected, new Nv21ImageConverter().convert(again).getBytes());
    }

    private static final class Plane implements v2.a {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(byte[] bytes, int rowStride, int pixelStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public ByteBuffer getBuffer() { return buffer; }
        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
    }

    private static final class Frame implements v2 {
        private final int width;
        private final int height;
        private final int rotation;
        private final a[] planes;

        Frame(int width, int height, int rotation, a... planes) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.planes = planes;
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        /**
         * The crop rectangle is always the whole frame, here 0,0 to 4,2.
         */
        @Override public Rect getCropRect() { return new Rect(0, 0, width, height); }
        @Override public a[] getPlanes() { return planes; }
        @Override public void close() { }

        @Override public u2 getImageInfo() {
            return new u2() {
                @Override public int getRotationDegrees() { return rotation; }
                @Override public long getTimestamp() { return 0L; }
            };
        }
    }
}
