package com.bribetra.dot.autocapture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes JPEG bytes into an ARGB_8888 bitmap, scaled to the target size when one is given.
 */
public final class JpegDecoder {

    public static Bitmap decode(final byte[] data, final int targetWidth, final int targetHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // A target of 0 keeps the decoded size.
        if (bitmap == null || targetWidth <= 0 || targetHeight <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }
}
