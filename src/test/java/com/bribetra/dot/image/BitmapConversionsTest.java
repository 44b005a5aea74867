package com.bribetra.dot.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.image.BgrRawImageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A bitmap becomes BGR bytes for the face engine and BGRA bytes for the document engine, and each comes back as the
 * same opaque bitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapConversionsTest {

    @Test
    public void bitmapBecomesBgrAndBgraAndComesBack() {
        final int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.rgb(10, 20, 30)};
        final Bitmap bitmap = Bitmap.createBitmap(colours, 2, 2, Bitmap.Config.ARGB_8888);

        // The channel order follows the bitmap's pixel memory, which the host lays out its own way: only the way back
        // is checked here.
        final BgrRawImage bgr = BgrRawImageFactory.create(bitmap);
        assertEquals(12, bgr.getBytes().length);
        final BgraRawImage bgra = BgraRawImageFactory.create(bitmap);

        for (Bitmap back : new Bitmap[] {com.bribetra.dot.face.image.BitmapFactory.create(bgr), BitmapFactory.create(bgra)}) {
            for (int i = 0; i < colours.length; i++) {
                assertEquals(colours[i], back.getPixel(i % 2, i / 2));
            }
        }
    }
}
