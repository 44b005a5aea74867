package com.bribetra.dot.image

/**
 * ImageSize - contains width and height
 */
data class ImageSize(
    val width: Int,
    val height: Int
) {
    init {
        require(width > 0) { "'width' must not be <= 0" }
        require(height > 0) { "'height' must not be <= 0" }
    }

    companion object {
        /**
         * @param width width of the image
         * @param height height of the image
         * @return ImageSize
         */
        @JvmStatic
        fun of(width: Int, height: Int): ImageSize {
            return ImageSize(width, height)
        }
    }

    /**
     * Resolve shorter image edge
     *
     * @return shorter side
     */
    fun resolveShorterSide(): Int = minOf(width, height)

    /**
     * Calculate width to height ratio of the image
     *
     * @return width to height ratio
     */
    fun calculateWidthToHeightRatio(): Double = width.toDouble() / height.toDouble()

    /**
     * Calculate relative size to the shorter edge.
     *
     * For instance in case of image with size 800x600 and ratio 0.1, relative size of 0.075 will be returned. (600 * 0.1) /  800 = 0.075
     *
     * @param ratioToShorterSide multiplier to multiply by shorter side
     * @return relative size to image width
     */
    fun convertRatioToShorterSideToWidth(ratioToShorterSide: Double): Double {
        return ratioToShorterSide * resolveShorterSide() / width
    }

    /**
     * Calculate the total number of the pixels of the image
     *
     * @return the total number of pixels
     */
    fun calculatePixelCount(): Int {
        return width * height
    }

}
