/*
 * Holds encoded image bytes with their format and size in final fields; the constructor rejects
 * any null argument with IllegalArgumentException, and of is a plain alias for it.
 */
package com.bribetra.dot.image;

/**
 * Image in JPEG or JPEG 2000 format.
 */
public final class Image {

    /**
     * Image bytes
     */
    public final byte[] bytes;

    /**
     * Image format in which the {@link #bytes} are encoded
     */
    public final ImageFormat format;

    /**
     * Image size
     */
    public final ImageSize size;

    public Image(final ImageFormat format, final ImageSize size, final byte[] bytes) {
        if (format == null) {
            throw new IllegalArgumentException("'format' must not be null");
        }

        if (size == null) {
            throw new IllegalArgumentException("'size' must not be null");
        }

        if (bytes == null) {
            throw new IllegalArgumentException("'bytes' must not be null");
        }

        this.format = format;
        this.size = size;
        // The array is stored as given, not copied, so later changes by the caller show through.
        this.bytes = bytes;
    }

    public static Image of(final ImageFormat format, final ImageSize size, final byte[] bytes) {
        return new Image(format, size, bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ImageFormat getFormat() {
        return format;
    }

    public ImageSize getSize() {
        return size;
    }

    @Override
    public String toString() {
        // Prints the byte count rather than the bytes themselves.
        return "Image{" +
                "\nformat=" + format +
                ",\nsize=" + size +
                ",\nbytes.length=" + bytes.length +
                ",\n" +
                '}';
    }

}
