package com.bribetra.dot.documentcapture

import com.bribetra.dot.document.image.Corners
import com.bribetra.dot.document.image.ImagePerspectiveWarper
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.geometry.RectangleFactory
import image.Image2

/**
 * OcrEngine - based implementation of [ImagePerspectiveWarper].
 * @param samDocumentAdapter adapter of OcrEngine functions
 */
internal class SamImageWarper(samDocumentAdapter: SamDocumentAdapter) : ImagePerspectiveWarper {

    private val samDocument: DocumentImageProcessor = samDocumentAdapter

    // first in corner set is topLeft, second in set is topRight, third in set is bottomRight and fourth in set is bottomLeft
    override fun warp(bgraRawImage: BgraRawImage, corners: Corners, targetImageSize: ImageSize): BgraRawImage {
        // The engine works on Image2, so the BGRA bytes are wrapped using the frame's own width
        // and height.
        val sourceRawImage = Image2.tryCreate(bgraRawImage.size.width, bgraRawImage.size.height, bgraRawImage.bytes)
        // Corners are converted against the source frame size, not the target size, because they
        // locate the document inside the frame.
        val samOcrCornerPoints = CornersToPixels.toPixelCorners(corners, bgraRawImage.size)
        val targetImageRectangle = RectangleFactory.create(targetImageSize)
        // The output takes the size of the target rectangle.
        val warpedImage = samDocument.cropToCorners(sourceRawImage, samOcrCornerPoints, targetImageRectangle)
        return BgraRawImage.of(warpedImage)
    }

}
