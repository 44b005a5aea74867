package com.bribetra.dot.document.image

import app.ocr.image.SourceImageParameters

/**
 * @property brightness The brightness of the image.
 * @property sharpness The sharpness of the image.
 * @property hotspotsScore The glare factor of the image.
 */
data class ImageParameters(
    val brightness: Double,
    val sharpness: Double,
    val hotspotsScore: Double,
)
{
    /**
     * Creates image parameters object from the source image parameters.
     */
    internal constructor(sourceImageParameters: SourceImageParameters) : this(
        sourceImageParameters.brightness,
        sourceImageParameters.sharpness,
        sourceImageParameters.hotspotsScore
    )
}
