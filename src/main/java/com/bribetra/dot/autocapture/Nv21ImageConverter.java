/*
 * Builds an Nv21Image from the planes of a v2 image. Only the crop rectangle is copied, into one
 * array holding a full Y block followed by interleaved chroma bytes. Each plane is walked row by
 * row from the crop's top-left corner. A row is bulk-copied when both source and target step one
 * byte at a time. Otherwise every pixelStrideScan-th byte is picked out through a scratch row.
 */
package com.bribetra.dot.autocapture;

import android.graphics.ImageFormat;
import android.graphics.Rect;

import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;

import f.d.b.v2;

import java.nio.ByteBuffer;

public final class Nv21ImageConverter implements LivenessMarker {


    public final Nv21Image convert(v2 image) {

        ImageSize imageSize = ImageSize.of(image.getWidth(), image.getHeight());
        ImageRotation rotation = ImageRotation.of(image.c0().b());
        Rect cropRect = image.getCropRect();

        int format = image.getFormat();
        int width = cropRect.width();
        int height = cropRect.height();
        v2.a[] planes = image.s();
        int pixelCount = width * height;

        // The size comes from the format's bits per pixel. At 12 bits, a 640x480 crop needs
        // 307200*12/8 = 460800 bytes.
        byte[] nv21Bytes = new byte[ImageFormat.getBitsPerPixel(format) * pixelCount / 8];
        byte[] rowBuffer = new byte[planes[0].o()];
        int outputOffset = 0;
        int outputStride = 1;

        // Y plane is copied first, the V and U planes follow interleaved (NV21 layout)
        for (int planeIndex = 0; planeIndex < planes.length; planeIndex++) {
            switch (planeIndex) {
                case 0:
                    outputOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    // Plane 1 writes to the odd slots after pixelCount and plane 2 to the even
                    // ones, so with stride 2 their bytes alternate.
                    outputOffset = pixelCount + 1;
                    outputStride = 2;
                    break;
                case 2:
                    outputOffset = pixelCount;
                    outputStride = 2;
                    break;
            }

            ByteBuffer buffer = planes[planeIndex].n();
            int rowStrideScan = planes[planeIndex].o();
            int pixelStrideScan = planes[planeIndex].p();
            // Chroma planes are scanned at half size in both directions: a 640x480 crop reads
            // 320x240 samples, starting at half the crop offsets.
            int shift = planeIndex == 0 ? 0 : 1;
            int widthScan = width >> shift;
            int heightScan = height >> shift;
            buffer.position(rowStrideScan * (cropRect.top >> shift) + pixelStrideScan * (cropRect.left >> shift));
            for (int row = 0; row < heightScan; row++) {
                int length;
                if (pixelStrideScan == 1 && outputStride == 1) {
                    length = widthScan;
                    buffer.get(nv21Bytes, outputOffset, length);
                    outputOffset += length;
                } else {
                    // The read stops at the last wanted sample: 320 samples at stride 2 need 639
                    // bytes, not 640.
                    length = (widthScan - 1) * pixelStrideScan + 1;
                    buffer.get(rowBuffer, 0, length);
                    for (int column = 0; column < widthScan; column++) {
                        nv21Bytes[outputOffset] = rowBuffer[column * pixelStrideScan];
                        outputOffset += outputStride;
                    }
                }
                // Moves to the start of the next row. This is skipped after the last row, because
                // positioning past the buffer's limit would throw.
                if (row < heightScan - 1) {
                    buffer.position(buffer.position() + rowStrideScan - length);
                }
            }
        }

        // Create Nv21Image
        return Nv21Image.of(imageSize, rotation, nv21Bytes);
    }
}
