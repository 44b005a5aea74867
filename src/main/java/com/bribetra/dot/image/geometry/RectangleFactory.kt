package com.bribetra.dot.image.geometry

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize
import image.Rectangle
import kotlin.math.roundToInt

/**
 * Object for creating [Rectangle] instances.
 */
object RectangleFactory {
    /**
     * Accepts a [RectangleDouble] with normalized (fractional 0.0-1.0) coordinates values and the size of the target image
     * and returns a [Rectangle] with coordinates based on the given image size.
     *
     * @param normalizedRectangle The normalized rectangle to convert.
     * @param imageSize The image size.
     */
    fun create(normalizedRectangle: RectangleDouble, imageSize: ImageSize): Rectangle {
        return Rectangle.tryCreateAt(
            (normalizedRectangle.left * imageSize.width).roundToInt(),
            (normalizedRectangle.top * imageSize.height).roundToInt(),
            ((normalizedRectangle.right - normalizedRectangle.left) * imageSize.width).roundToInt(),
            ((normalizedRectangle.bottom - normalizedRectangle.top) * imageSize.height).roundToInt()
        )
    }

    /**
     * Accepts an [ImageSize] and returns a [Rectangle] with the given size.
     *
     * @param sourceImageSize The image size.
     */
    fun create(sourceImageSize: ImageSize): Rectangle {
        return Rectangle.tryCreate(sourceImageSize.width, sourceImageSize.height)
    }
}
