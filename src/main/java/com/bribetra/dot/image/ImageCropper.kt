package com.bribetra.dot.image

import com.bribetra.dot.core.geometry.RectangleDouble

/**
 * Crops a [BgraRawImage] to a rectangle given in coordinates normalized to the image size.
 */
interface ImageCropper {
    fun crop(bgraRawImage: BgraRawImage, normalizedRectangle: RectangleDouble): BgraRawImage
}
