/*
 * Compresses a BGRA raw image to JPEG bytes by turning it into an Android Bitmap and writing it
 * into an in-memory stream at fixed quality.
 */
package com.bribetra.dot.image

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Simple factory for compressing [BgraRawImage] instances to JPEG bytes.
 *
 */
class JpegImageFactory() :
    CompressedImageFactory {

    override fun create(bgraRawImage: BgraRawImage): ByteArray {
        val bytesOutputStream = ByteArrayOutputStream()
        val bitmap = BitmapFactory.create(bgraRawImage)
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, bytesOutputStream)
        return bytesOutputStream.toByteArray()
    }

    companion object {
        /**
         * JPEG quality on the 0 to 100 scale of Bitmap.compress.
         */
        const val QUALITY = 90
    }
}
