/*
 * Crops BGRA raw images to rectangles given in normalized coordinates: the public crop wraps the
 * bytes in an Image2 and scales the rectangle to pixels, then the private crop delegates to
 * samAdapter.
 */
package com.bribetra.dot.image

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.geometry.RectangleFactory
import image.Image2
import image.Rectangle

/**
 * Default image cropper implementation that uses the [samAdapter] to crop the image using the SAM library.
 */
class DefaultImageCropper(private val samAdapter: SamAdapter) : ImageCropper {

    private fun crop(image: Image2, rectangle: Rectangle): BgraRawImage {
        // The 1.0 goes in as maxRatioCrossesSourceBoundaries; samAdapter decides what it permits.
        val croppedImage = samAdapter.crop(image, rectangle, 1.0)
        return BgraRawImage.of(croppedImage)
    }

    override fun crop(bgraRawImage: BgraRawImage, normalizedRectangle: RectangleDouble): BgraRawImage {
        val image = Image2.tryCreate(bgraRawImage.size.width, bgraRawImage.size.height, bgraRawImage.bytes)
        // Edges and spans are scaled by the image size and rounded, e.g. left 0.25 on an 800-wide
        // image gives x 200.
        val rectangle = RectangleFactory.create(normalizedRectangle, bgraRawImage.size)
        return this.crop(image, rectangle)
    }
}
