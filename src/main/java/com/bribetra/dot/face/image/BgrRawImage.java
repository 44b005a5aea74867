package com.bribetra.dot.face.image;

import com.bribetra.dot.image.ImageSize;

import image.buffer.ImageBuffer;

/**
 * Container of the raw image in BGR format and the size of the image.
 */
public final class BgrRawImage {

    public final ImageSize size;

    public final byte[] bytes;

    /**
     * Three bytes per pixel in B, G, R order; a 640x480 image needs exactly 921600 bytes.
     */
    public BgrRawImage(final ImageSize size, final byte[] bytes) {
        if (size == null) {
            throw new IllegalArgumentException("'size' must not be null");
        }

        if (bytes == null) {
            throw new IllegalArgumentException("'bytes' must not be null");
        }

        if (bytes.length != size.calculatePixelCount() * 3) {
            throw new IllegalArgumentException("'bytes.length' must equals 'size.calculatePixelCount() * 3'");
        }

        this.size = size;
        // The array is stored, not copied, so later writes by the caller or through getBytes
        // change this image.
        this.bytes = bytes;
    }

    /**
     * The static constructor method.
     *
     * @param size the size of the raw image
     * @param bytes the raw image in BGR format
     *
     * @return the instance
     */
    public static BgrRawImage of(final ImageSize size, final byte[] bytes) {
        return new BgrRawImage(size, bytes);
    }

    /**
     * The static constructor method.
     *
     * @param bgrImageBuffer the ImageBuffer
     *
     * @return the instance
     */
    public static BgrRawImage of(final ImageBuffer bgrImageBuffer) {
        // A null buffer fails here with NullPointerException, before the constructor's null checks
        // run.
        final ImageSize size = ImageSize.of(bgrImageBuffer.width, bgrImageBuffer.height);
        final byte[] bytes = bgrImageBuffer.data;

        return new BgrRawImage(size, bytes);
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    public ImageSize getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        return "BgrRawImage" +
                "{size=" + this.size +
                ", bytes.length=" + this.bytes.length +
                '}';
    }

}
