package com.bribetra.dot.face.image;

import android.graphics.Bitmap;

import com.bribetra.dot.autocapture.CapturedFrame;
import com.bribetra.dot.autocapture.FrameBgrConverter;
import com.bribetra.dot.autocapture.Nv21ImageConverter;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;
import com.bribetra.iface.ConvertorYUV;

import f.d.b.v2;

import image.buffer.RgbImage;

import java.nio.IntBuffer;

/**
 * Factory for BgrRawImage.
 */
public final class BgrRawImageFactory {

    /**
     * Converts Android Bitmap which have {@link Bitmap.Config#ARGB_8888} format to {@link BgrRawImage} .
     * Please note that the conversion is being done in the Java and therefore can run quite long for large images.
     *
     * @param bitmap the Android bitmap object
     *
     * @return  the corresponding {@link BgrRawImage}
     */
    public static BgrRawImage create(final Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("'bitmap' must not be null");
        }

        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("'bitmap.getConfig()' must be " + Bitmap.Config.ARGB_8888);
        }

        // One int per pixel fits only because ARGB_8888 uses four bytes per pixel, which is why
        // other configs are rejected above.
        final IntBuffer intBuffer = IntBuffer.allocate(bitmap.getWidth() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(intBuffer);

        final byte[] rawBytes = createRawImageBytes(intBuffer.array());
        return BgrRawImage.of(ImageSize.of(bitmap.getWidth(), bitmap.getHeight()), rawBytes);
    }

    /**
     * Please check {@link CapturedFrame}.
     *
     * @param photo the photo
     *
     * @return the image as BGR
     */
    public static BgrRawImage create(final CapturedFrame photo) {
        if (photo == null) {
            throw new IllegalArgumentException("'photo' must not be null");
        }

        final RgbImage photoAsBgr = FrameBgrConverter.convertToBgr(photo);

        return create(photoAsBgr);
    }

    /**
     * Creates the image in the BGR format using the YUV420 data from the camera.
     *
     * @param yuv420Image YUV420 image captured by camera
     *
     * @return the image as BGR
     */
    public static BgrRawImage create(final v2 yuv420Image) {
        if (yuv420Image == null) {
            throw new IllegalArgumentException("'yuv420Image' must not be null");
        }

        final Nv21Image nv21Image = new Nv21ImageConverter().convert(yuv420Image);

        // The rotation of the NV21 image goes to the converter; the returned image's width and
        // height are used as they come.
        final RgbImage color = ConvertorYUV.getInstance().toBgrNV21(nv21Image.getBytes(), nv21Image.getSize().getWidth(), nv21Image.getSize().getHeight(), nv21Image.getRotation().getDegrees(), false);

        return create(color);
    }

    /**
     * Converts {@link RgbImage} which have the image data in the BGR format to {@link BgrRawImage} .
     *
     * @param rgbImage the RgbImage object
     *
     * @return  the corresponding {@link BgrRawImage}
     */
    public static BgrRawImage create(final RgbImage rgbImage) {
        if (rgbImage == null) {
            throw new IllegalArgumentException("'rawBGRImage' must not be null");
        }

        // rgbImage.data is passed on without copying.
        return BgrRawImage.of(ImageSize.of(rgbImage.width, rgbImage.height), rgbImage.data);
    }

    /**
     * Creates a BGR byte sequence from an array of int pixels
     *
     * @param pixels pixels as copied from an {@link Bitmap.Config#ARGB_8888} bitmap
     *
     * @return BGR byte sequence
     */
    public static byte[] createRawImageBytes(final int[] pixels) {
        // Three output bytes per pixel, and the top byte of each int is dropped; 2 pixels give 6
        // bytes.
        final byte[] bytes = new byte[3 * pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            final int pixelRgba = pixels[i];
            // Bytes come from bits 16-23, 8-15 and 0-7; BitmapFactory.createBitmapPixels puts them
            // back at the same bits.
            bytes[(i * 3)] = (byte) (pixelRgba >> 16); // Blue
            bytes[(i * 3) + 1] = (byte) (pixelRgba >> 8); // Green
            bytes[(i * 3) + 2] = (byte) pixelRgba; // Red
        }

        return bytes;
    }

}
