package com.bribetra.dot.face.commons.autocapture

import com.bribetra.dot.core.geometry.PointDouble

/**
 * Detected face position in context of image.
 */
data class DetectionPosition(
    // Face center point.
    val center: PointDouble,
    // Ratio of face size to image shorter side.
    val sizeToImageShorterSideRatio: Double
)
