/*
 * Maps each of the four ImageRotation values to its ConvertRotation counterpart for the native
 * converters.
 */
package com.bribetra.dot.rotation

import com.bribetra.dot.image.ImageRotation
import sdk.vision.processing.core.common.convert.ConvertRotation

object ImageRotationMapping {
    val rotationMappings = mapOf(
        Pair(ImageRotation.NO_ROTATION, ConvertRotation.DEGREES_0),
        Pair(ImageRotation.CLOCKWISE_90, ConvertRotation.DEGREES_90),
        Pair(ImageRotation.CLOCKWISE_180, ConvertRotation.DEGREES_180),
        Pair(ImageRotation.CLOCKWISE_270, ConvertRotation.DEGREES_270),
    )
    fun toNativeRotation(imageRotation: ImageRotation):ConvertRotation{
        // The !! turns any ImageRotation absent from the map into a NullPointerException.
        return rotationMappings[imageRotation]!!;
    }
}
