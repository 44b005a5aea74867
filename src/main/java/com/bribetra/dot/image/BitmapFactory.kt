/*
 * Converts a BgraRawImage back into an ARGB_8888 Android bitmap by packing each four-byte group
 * into one Int pixel. This reverses the byte layout that BgraRawImageFactory writes.
 */
package com.bribetra.dot.image

import android.graphics.Bitmap
import java.nio.Buffer
import java.nio.IntBuffer

/**
 * This class converts bgraRawImage into bitmap
 */
object BitmapFactory {
    /**
     * The bitmap dimensions come from the image size, which the BgraRawImage constructor ties to
     * the byte count, so the buffer exactly fills the bitmap.
     */
    @JvmStatic
    fun create(bgraRawImage: BgraRawImage): Bitmap {
        val buffer = createBuffer(bgraRawImage.bytes)
        val bm =
            Bitmap.createBitmap(bgraRawImage.size.width, bgraRawImage.size.height, Bitmap.Config.ARGB_8888)
        bm.copyPixelsFromBuffer(buffer)
        return bm
    }

    private fun createBitmapPixels(rawImageBytes: ByteArray): IntArray {
        val bitmapPixels = IntArray(rawImageBytes.size / 4)
        var rrggbb: Int
        var i = 0
        while (i < rawImageBytes.size) {
            // Masking with 0xFF stops negative bytes from sign-extending. For example, bytes 0x22,
            // 0x33, 0x44, x give 0xFF223344: alpha is forced opaque and the fourth byte is
            // ignored.
            rrggbb = 0xFF000000.toInt() or (rawImageBytes[i].toInt() and 0xFF shl 16)
            rrggbb = rrggbb or (rawImageBytes[i + 1].toInt() and 0xFF shl 8)
            rrggbb = rrggbb or (rawImageBytes[i + 2].toInt() and 0xFF)
            bitmapPixels[i / 4] = rrggbb
            i += 4
        }
        return bitmapPixels
    }

    private fun createBuffer(rawImageBytes: ByteArray): Buffer {
        val bitmapBytes: Buffer = IntBuffer.wrap(createBitmapPixels(rawImageBytes))
        return bitmapBytes
    }
}
