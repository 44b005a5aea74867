package com.bribetra.dot.document.image

import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize

/**
 * Warps the document that the [Corners] enclose in a [BgraRawImage] into an upright image of the target size.
 */
interface ImagePerspectiveWarper {
    fun warp(bgraRawImage: BgraRawImage, corners: Corners, targetImageSize: ImageSize): BgraRawImage
}
