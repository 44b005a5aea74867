package com.bribetra.dot.image.geometry

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize
import image.Rectangle

/**
 * Object for creating [RectangleDouble] instances.
 */
object RectangleDoubleFactory {
    /**
     * Accepts a [Rectangle] and an [ImageSize] and returns a [RectangleDouble] with normalized (fractional 0.0-1.0) coordinates
     * based on the given image size.
     *
     * @param rectangle The rectangle to convert.
     * @param imageSize The image size.
     */
    fun createNormalizedRectangle(rectangle: Rectangle, imageSize: ImageSize):
            RectangleDouble {
        return RectangleDouble.of(
            rectangle.x.toDouble() / imageSize.width,
            rectangle.y.toDouble() / imageSize.height,
            rectangle.x.toDouble() / imageSize.width + rectangle.width.toDouble() / imageSize.width,
            rectangle.y.toDouble() / imageSize.height + rectangle.height.toDouble() / imageSize.height
        )
    }
}
