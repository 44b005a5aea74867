/*
 * Holds NV21 bytes with their size and rotation, checked at construction so the array length
 * matches the size.
 */
package com.bribetra.dot.image;

/**
 * Image in an NV21 format.
 */
public final class Nv21Image {

    /**
     * Image bytes
     */
    public final byte[] bytes;

    /**
     * Image rotation in which the {@link #bytes} are rotated
     */
    public final ImageRotation rotation;

    /**
     * Image size
     */
    public final ImageSize size;

    public Nv21Image(final ImageSize size, final ImageRotation rotation, final byte[] bytes) {
        if (size == null) {
            throw new IllegalArgumentException("'size' must not be null");
        }

        if (rotation == null) {
            throw new IllegalArgumentException("'rotation' must not be null");
        }

        if (bytes == null) {
            throw new IllegalArgumentException("'bytes' must not be null");
        }

        // NV21 has one luma byte per pixel plus half as many chroma bytes, so 640 by 480 needs
        // 460800; the product is truncated, so 3 by 3 expects 13.
        if (bytes.length != (int) (size.getWidth() * size.getHeight() * 1.5)) {
            throw new IllegalArgumentException("'bytes.length' must equals 'width * height * 1.5'");
        }

        this.size = size;
        this.rotation = rotation;
        this.bytes = bytes;
    }

    public static Nv21Image of(final ImageSize size, final ImageRotation rotation, final byte[] bytes) {
        return new Nv21Image(size, rotation, bytes);
    }

    public ImageSize calculateImageSizeInUprightPosition() {
        // Quarter turns swap the sides, so 640 by 480 at 90 degrees is upright 480 by 640; 0 and
        // 180 return the stored size.
        switch (rotation) {
            case CLOCKWISE_90:
            case CLOCKWISE_270:
                return ImageSize.of(size.getHeight(), size.getWidth());
            default:
                return size;
        }
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ImageRotation getRotation() {
        return rotation;
    }

    public ImageSize getSize() {
        return size;
    }

}
