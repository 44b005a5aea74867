package com.bribetra.dot.image

/**
 * Creates a [BgraRawImage] from an [Nv21Image].
 */
interface BgraRawImageFromNv21Factory {
    fun create(nv21Image: Nv21Image): BgraRawImage
}
