package com.bribetra.dot.autocapture;

import android.graphics.ImageFormat;

import app.enums.IntKeyed;

/**
 * Supported image formats for face detection processing.
 */
public enum ImageFormat2 implements IntKeyed {
    /**
     * JPEG compressed image format.
     */
    JPEG(ImageFormat.JPEG),

    /**
     * YUV image format (NV21).
     */
    YUV(ImageFormat.NV21);

    /** Android {@link ImageFormat} integer constant for this format. */
    public int androidImgFormat;

    ImageFormat2(final int androidImgFormat) {
        this.androidImgFormat = androidImgFormat;
    }

    @Override
    public final boolean equalsInt(final int value) {
        // Compares against the Android constant, so YUV.equalsInt(ImageFormat.NV21) is true.
        return (value == androidImgFormat);
    }
}
