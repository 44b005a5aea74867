package com.bribetra.dot.image

import lib.sam.core.api.model.convert.ColorConversion
import image.Image2
import lib.sam.core.api.model.image.ImageSource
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
