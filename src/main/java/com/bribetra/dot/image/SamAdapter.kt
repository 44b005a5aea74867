/*
 * Declares the operations taken from the SAM library: cropping an Image2 to a pixel Rectangle, and
 * converting a raw image source into an Image2 in a target format.
 */
package com.bribetra.dot.image

import sdk.vision.processing.core.common.convert.ConvertRotation as ColorConversion
import image.Image2
import app.ocr.image.RawImage as ImageSource
import image.Rectangle

/**
 * Custom adapter for SAM library.
 */
interface SamAdapter {
    fun crop(sourceImage: Image2, rectangle: Rectangle, maxRatioCrossesSourceBoundaries: Double): Image2

    fun convertToRawImage(
        source: ImageSource,
        targetFormat: ColorConversion,
        disableHardwareAcceleration: Boolean
    ): Image2
}
