/*
 * Copies an image's planes, within its crop rectangle, into one NV21 byte array and wraps it with
 * the image's size and rotation. The first plane is copied row by row as luma; the other two are
 * interleaved after it, the third plane on even bytes and the second on odd bytes.
 */
package com.bribetra.dot.image;

import android.graphics.Rect;

import f.d.b.v2;

import java.nio.ByteBuffer;

public class DefaultNv21ImageFactory implements Nv21ImageFactory {

    private byte[] createBytes(final v2 image) {
        final Rect crop = image.getCropRect();
        final int format = image.getFormat();
        final int width = crop.width();
        final int height = crop.height();

        final v2.a[] planes = image.s();
        // Output size is crop area times bits per pixel over 8, for example 640 by 480 at 12 bits
        // gives 460800.
        final byte[] data = new byte[width * height * android.graphics.ImageFormat.getBitsPerPixel(format) / 8];
        final byte[] rowData = new byte[planes[0].o()];

        int channelOffset = 0;
        int outputStride = 1;
        for (int i = 0; i < planes.length; i++) {
            switch (i) {
                case 0:
                    channelOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    // Chroma starts after width*height luma bytes; the +1 puts this plane on the
                    // odd positions.
                    channelOffset = width * height + 1;
                    outputStride = 2;
                    break;
                case 2:
                    channelOffset = width * height;
                    outputStride = 2;
                    break;
            }

            final ByteBuffer buffer = planes[i].n();
            final int rowStride = planes[i].o();
            final int pixelStride = planes[i].p();
            // Planes after the first are half width and half height, so the crop origin and row
            // and column counts are shifted right by one.
            final int shift = (i == 0) ? 0 : 1;

            final int w = width >> shift;
            final int h = height >> shift;

            // Set the position of the buffer
            buffer.position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));

            for (int row = 0; row < h; row++) {
                int length;
                if (pixelStride == 1 && outputStride == 1) {
                    // Special case: optimized read of the entire row
                    length = w;
                    buffer.get(data, channelOffset, length);
                    channelOffset += length;
                } else {
                    // Generic case: should work for any pixelStride but slower
                    length = (w - 1) * pixelStride + 1;
                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < w; col++) {
                        data[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }

                // No skip after the last row keeps the position from moving past the data just
                // read.
                if (row < h - 1) {
                    buffer.position(buffer.position() + rowStride - length);
                }
            }
        }

        return data;
    }

    @Override
    public Nv21Image create(final v2 image) {
        return Nv21Image.of(
                ImageSize.of(image.getWidth(), image.getHeight()),
                ImageRotation.of(image.c0().b()),
                createBytes(image)
        );
    }

}
