package com.bribetra.dot.face.commons.autocapture.preview

import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize

/**
 * @param placeholderDiameterToShorterSideRatio Ratio of placeholder diameter to source image shorter side.
 */
class Preview(
    sourceImageSize: ImageSize,
    visibleNormalizedRectangle: RectangleDouble,
    detectionNormalizedRectangle: RectangleDouble,
    val placeholderDiameterToShorterSideRatio: Double
) : com.bribetra.dot.camera.preview.Preview(sourceImageSize, visibleNormalizedRectangle, detectionNormalizedRectangle)
