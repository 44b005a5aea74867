/*
 * Supplies the default PreviewCalculator, configured with a fixed placeholder ratio.
 */
package com.bribetra.dot.face.commons.autocapture.preview

/**
 * Factory initializing [PreviewCalculator] implementation.
 */
object PreviewCalculatorFactory {

    /**
     * For example, a 1000 px detection shorter side gives a 760 px placeholder diameter.
     */
    const val PLACEHOLDER_DIAMETER_TO_DETECTION_RECTANGLE_SHORTER_SIDE_RATIO = 0.76

    /**
     * @return Instance of [PreviewCalculator]
     */
    fun create(): PreviewCalculator =
        DefaultPreviewCalculator(PLACEHOLDER_DIAMETER_TO_DETECTION_RECTANGLE_SHORTER_SIDE_RATIO)
}
