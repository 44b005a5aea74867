/*
 * Turns Android bitmaps, or compressed image bytes decoded into a bitmap, into a BgraRawImage by
 * reading each pixel as an Int and splitting it into four bytes.
 */
package com.bribetra.dot.image

import android.graphics.Bitmap
import java.nio.IntBuffer

object BgraRawImageFactory {
    @JvmStatic
    fun create(bitmap: Bitmap): BgraRawImage {
        // Only ARGB_8888 bitmaps are accepted, because the conversion relies on one 32-bit Int per
        // pixel.
        require(bitmap.config == Bitmap.Config.ARGB_8888) { "'bitmap.getConfig()' must be ARGB_8888" }

        val pixels = IntBuffer.allocate(bitmap.width * bitmap.height)
        bitmap.copyPixelsToBuffer(pixels)

        val rawImg = createRawImageBytes(pixels.array())
        return BgraRawImage.of(ImageSize(bitmap.width, bitmap.height), rawImg)
    }

    private fun createRawImageBytes(bitmapPixels: IntArray): ByteArray {
        val rawImgData = ByteArray(4 * bitmapPixels.size)
        var index = 0
        for (pixel in bitmapPixels) {
            // Bits 16-23, 8-15 and 0-7 go to bytes 0, 1 and 2. For example, pixel 0x11223344
            // becomes 0x22, 0x33, 0x44, 0, and its top byte is dropped.
            rawImgData[index * 4 + 0] = (pixel shr 16).toByte()
            rawImgData[index * 4 + 1] = (pixel shr 8).toByte()
            rawImgData[index * 4 + 2] = pixel.toByte()
            rawImgData[index * 4 + 3] = 0  // can be alpha, but not used
            index++
        }
        return rawImgData
    }

    fun create(bytes: ByteArray): BgraRawImage {
        // The decoded bitmap must also be ARGB_8888, or create fails its require.
        return create(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }
}
