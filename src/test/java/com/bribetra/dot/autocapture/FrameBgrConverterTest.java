/*
 * Encodes an 8 by 4 solid red bitmap as JPEG and wraps it in a CapturedFrame whose settings give
 * the same size, no rotation and a full-frame rectangle. It then checks that convertToBgr yields
 * an 8 by 4 image with three bytes per pixel in blue, green, red order.
 */
package com.bribetra.dot.autocapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bribetra.dot.core.geometry.RectangleInt;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;

import image.buffer.RgbImage;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A JPEG captured frame is decoded into a BGR image of the frame's size. */
@RunWith(RobolectricTestRunner.class)
public class FrameBgrConverterTest {

    @Test
    public void jpegFrameBecomesBgrImage() {
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG error small, so the decoded red stays within the bounds of 40
        // and 215 checked below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        CaptureSettings settings = new CaptureSettings(ImageSize.of(8, 4), ImageRotation.of(0),
                ImageScaleMode.CENTER_INSIDE, RectangleInt.of(0, 0, 8, 4), 1f);

        RgbImage bgr = FrameBgrConverter.convertToBgr(new CapturedFrame(jpeg.toByteArray(), settings, 0, ImageFormat2.JPEG));

        assertEquals(8, bgr.width);
        assertEquals(4, bgr.height);
        // 8 × 4 pixels × 3 channels gives 96 bytes, with no row padding.
        assertEquals(8 * 4 * 3, bgr.data.length);
        // Red comes last in BGR order.
        assertTrue((bgr.data[0] & 0xff) < 40 && (bgr.data[2] & 0xff) > 215);
    }
}
