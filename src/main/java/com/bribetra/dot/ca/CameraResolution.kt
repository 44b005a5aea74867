/*
 * Holds a camera frame size with its area, its width-to-height ratio and a copy with the sides
 * swapped, and converts to and from android.util.Size.
 */
package com.bribetra.dot.ca

import android.util.Size

/**
 * A camera frame size in pixels.
 */
data class CameraResolution(val width: Int, val height: Int) {

    /**
     * Int product: a 1920 x 1080 frame gives 2073600.
     */
    fun area(): Int = width * height

    fun aspectRatio(): Float = width.toFloat() / height.toFloat()

    fun swapSides(): CameraResolution = CameraResolution(height, width)

    fun toSize(): Size = Size(width, height)

    companion object {

        @JvmStatic
        fun of(width: Int, height: Int) = CameraResolution(width, height)

        @JvmStatic
        fun from(size: Size) = CameraResolution(size.width, size.height)
    }
}
