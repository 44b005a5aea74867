package com.bribetra.dot.face.image;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Factory to create {@link Bitmap} object which have {@link Bitmap.Config#ARGB_8888} format from {@link BgrRawImage}.
 */
public final class BitmapFactory {

    /**
     * Converts {@link BgrRawImage} to {@link Bitmap} .
     * Please note that the conversion is being done in the Java and therefore
     * can run quite long for large images.
     *
     * @param bgrRawImage bgr format image
     *
     * @return Android Bitmap in  {@link Bitmap.Config#ARGB_8888} format
     */
    public static Bitmap create(final BgrRawImage bgrRawImage) {
        if (bgrRawImage == null) {
            throw new IllegalArgumentException("'bgrRawImage' must not be null");
        }

        final Buffer byteBuffer = createBuffer(bgrRawImage.getBytes());
        // The buffer holds one int per pixel, matching the four bytes per pixel of ARGB_8888.
        final Bitmap bitmap = Bitmap.createBitmap(bgrRawImage.getSize().getWidth(), bgrRawImage.getSize().getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(byteBuffer);

        return bitmap;
    }

    /**
     *
     * Transform byte array (BGR) to int array (ARGB) format
     *
     * @param bytes of image in  byte array format (color Blue,Green,Red)
     *
     * @return integer array in {@link Bitmap.Config#ARGB_8888} format
     */
    public static int[] createBitmapPixels(final byte[] bytes) {
        final int[] pixels = new int[bytes.length / 3];
        for (int i = 0; i < bytes.length; i = i + 3) {
            final byte b = bytes[i];
            final byte g = bytes[i + 1];
            final byte r = bytes[i + 2];
            // Alpha is always 255, so the bitmap is fully opaque.
            final int a = 255;
            // Masking with 0xFF keeps negative bytes from sign-extending into higher bits; bytes
            // 0x10, 0x20, 0x30 give 0xFF102030.
            pixels[i / 3] = ((a & 0xFF) << 24) |
                    ((b & 0xFF) << 16) |
                    ((g & 0xFF) << 8) |
                    ((r & 0xFF));
        }
        return pixels;
    }

    /**
     * The wrapped buffer starts at position 0 with its limit covering every pixel.
     */
    public static Buffer createBuffer(final byte[] bytes) {
        return IntBuffer.wrap(createBitmapPixels(bytes));
    }

}
