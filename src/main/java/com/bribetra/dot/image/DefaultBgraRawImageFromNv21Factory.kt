/*
 * Converts an Nv21Image into a BgraRawImage. Its bytes are wrapped as an NV21 buffer, and
 * SamAdapter converts that buffer using the image's rotation mapped to a native rotation.
 */
package com.bribetra.dot.image

import com.bribetra.dot.rotation.ImageRotationMapping
import sdk.vision.processing.core.common.image.ImageBuilder

class DefaultBgraRawImageFromNv21Factory(private val samAdapter: SamAdapter):
    BgraRawImageFromNv21Factory {

    override fun create(nv21Image: Nv21Image): BgraRawImage {
        val buffer = ImageBuilder.create(
            nv21Image.size.width,
            nv21Image.size.height,
            ImageBuilder.ImageFormat.NV21,
            nv21Image.bytes
        )
        // The third argument is always false here. The result goes to BgraRawImage.of, whose init
        // checks its length against the size.
        val byteArray = samAdapter.convertToRawImage(
            buffer,
            ImageRotationMapping.toNativeRotation(nv21Image.rotation),
            false
        )
        return BgraRawImage.of(byteArray)
    }

}
