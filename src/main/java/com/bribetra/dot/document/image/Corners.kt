package com.bribetra.dot.document.image

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.RectangleDouble

/**
 * Corners specified by four points - top left corner, top right corner, bottom right corner, bottom left corner.
 *
 * @property topLeft top left corner
 * @property topRight top right corner
 * @property bottomRight bottom right corner
 * @property bottomLeft bottom left corner
 */
data class Corners(
    val topLeft: PointDouble,
    val topRight: PointDouble,
    val bottomRight: PointDouble,
    val bottomLeft: PointDouble,
) {

    /**
     * Creates corners representing specified rectangle.
     *
     * @param rectangle rectangle
     */
    constructor(rectangle: RectangleDouble):
        this(
            topLeft = PointDouble.of(rectangle.left, rectangle.top),
            topRight = PointDouble.of(rectangle.right, rectangle.top),
            bottomRight = PointDouble.of(rectangle.right, rectangle.bottom),
            bottomLeft = PointDouble.of(rectangle.left, rectangle.bottom)
        )

    /**
     * Returns the corners in a coordinate system with a reference rectangle.
     * The reference rectangle is a rectangle within which the result corners will be rebased.
     * For example, when the reference rectangle is [0, 0] to [1, 1], the resulting corners will be the same.
     * When the reference rectangle is [0.1, 0.1] to [0.5, 0.5] and the corner is [0.3, 0.3],
     * the resulting corner will be [0.5, 0.5].
     *
     * @param newReferenceRectangle reference rectangle
     * @return rebased corners
     */
    internal fun rebaseTo(newReferenceRectangle: RectangleDouble): Corners {
        // A zero width or height makes the divisions below produce infinite or NaN coordinates,
        // because Double division does not throw.
        val width = newReferenceRectangle.calculateWidth()
        val height = newReferenceRectangle.calculateHeight()

        // Top-left is shifted by the rectangle's left and top, then scaled by its size. For
        // example, with a rectangle from [0.1, 0.1] to [0.5, 0.5] the width is 0.4, so x 0.3
        // becomes (0.3 - 0.1) / 0.4 = 0.5. The right and bottom corners subtract 1 minus right or
        // bottom instead.
        return Corners(
            topLeft = PointDouble.of(
                (topLeft.x - newReferenceRectangle.left) / width,
                (topLeft.y - newReferenceRectangle.top) / height
            ),
            topRight = PointDouble.of(
                (topRight.x - (1 - newReferenceRectangle.right)) / width,
                (topRight.y - newReferenceRectangle.top) / height
            ),
            bottomRight = PointDouble.of(
                (bottomRight.x - (1 - newReferenceRectangle.right)) / width,
                (bottomRight.y - (1 - newReferenceRectangle.bottom)) / height
            ),
            bottomLeft = PointDouble.of(
                (bottomLeft.x - newReferenceRectangle.left) / width,
                (bottomLeft.y - (1 - newReferenceRectangle.bottom)) / height
            )
        )
    }

}
