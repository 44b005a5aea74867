package com.bribetra.dot.ca

/**
 * Picks the frame size for image analysis among the camera's sizes.
 */
fun interface ResolutionPicker {

    fun pick(resolutions: List<CameraResolution>): CameraResolution
}

object ResolutionPickers {

    /**
     * With a maximum, the largest size whose sides fit within it (the smallest size when none
     * fits); without one, the largest size.
     */
    @JvmStatic
    fun create(maxResolution: CameraResolution?): ResolutionPicker = ResolutionPicker { resolutions ->
        require(resolutions.isNotEmpty()) { "'resolutions' must not be empty." }
        if (maxResolution == null) {
            resolutions.maxByOrNull { it.area() }!!
        } else {
            val longer = maxOf(maxResolution.width, maxResolution.height)
            val shorter = minOf(maxResolution.width, maxResolution.height)
            resolutions
                .filter { maxOf(it.width, it.height) <= longer && minOf(it.width, it.height) <= shorter }
                .maxByOrNull { it.area() }
                ?: resolutions.minByOrNull { it.area() }!!
        }
    }
}
