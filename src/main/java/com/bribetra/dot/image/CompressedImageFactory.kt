/*
 * Contract for encoding a BgraRawImage into a byte array, with the encoding left to
 * implementations.
 */
package com.bribetra.dot.image

interface CompressedImageFactory {
    fun create(bgraRawImage: BgraRawImage): ByteArray
}
