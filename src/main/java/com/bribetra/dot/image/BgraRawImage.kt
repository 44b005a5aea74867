/*
 * An immutable buffer of four bytes per pixel paired with its size, with content-based equality
 * and factory helpers.
 */
package com.bribetra.dot.image

import image.Image2

data class BgraRawImage(val size: ImageSize, val bytes: ByteArray) {
    init {
        // Mismatched buffers are rejected at construction. For example, a 2x3 image has 6 pixels
        // and must carry exactly 24 bytes.
        require(bytes.size == size.calculatePixelCount() * 4) { "'bytes.length' must equals 'size.calculatePixelCount() * 4'" }
    }

    /**
     * Compares the size and then the byte contents, since data-class equality would compare the
     * arrays by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BgraRawImage

        if (size != other.size) return false
        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }

    companion object {

        @JvmStatic
        fun of(size: ImageSize, bytes: ByteArray): BgraRawImage {
            return BgraRawImage(size, bytes)
        }

        /**
         * Takes the width, height and data straight from Image2, so the size check in init also
         * applies to converted images.
         */
        fun of(rawImage: Image2): BgraRawImage {
            return of(size = ImageSize(rawImage.width, rawImage.height), rawImage.data)
        }
    }
}
