/*
 * Converts a v2 instance into a BgraRawImage. Its planes are copied into byte arrays and assembled
 * with its dimensions into a YuvFrame, its rotation is mapped to a ConvertRotation, and
 * FrameDecoder decodes the frame. The extra YuvFrame arguments are taken from plane 0 and plane 1.
 */
package com.bribetra.dot.image

import com.bribetra.dot.rotation.ImageRotationMapping
import f.d.b.v2
import sdk.vision.processing.core.common.convert.ConvertRotation
import convert.FrameDecoder
import convert.Size2
import convert.YuvFrame
import java.nio.Buffer

class DefaultBgraRawImageFromYuv420Factory(private val rawImageFactory: FrameDecoder) :
    BgraRawImageFromYuv420Factory {
    private fun createImageRotation(rotation: Int): ConvertRotation {
        return ImageRotationMapping.toNativeRotation(ImageRotation.of(rotation))
    }

    private fun createYuv420Image(yuv420Image: v2): YuvFrame {
        val size = Size2.tryCreate(yuv420Image.width, yuv420Image.height)
        return YuvFrame.tryCreate(
            size,
            mapPlanesToBytes(yuv420Image.s()),
            yuv420Image.s()[0].o(),
            yuv420Image.s()[1].o(),
            yuv420Image.s()[1].p()
        )
    }

    private fun mapPlanesToBytes(planes: Array<v2.a>): List<ByteArray> {
        val bytes: MutableList<ByteArray> = ArrayList(planes.size)
        for (plane in planes) {
            // Rewinding makes each plane read from its start, even if its position was moved
            // earlier, so the copied array holds the whole buffer up to its limit.
            val buffer = plane.n()
            (buffer as Buffer).rewind()
            val data = ByteArray(buffer.remaining())
            buffer.get(data, 0, data.size)
            bytes.add(data)
        }
        return bytes
    }

    override fun create(yuv420Image: v2): BgraRawImage {
        val image = createYuv420Image(yuv420Image)
        // The integer from c0().b() goes through ImageRotation.of before being mapped, so any
        // value ImageRotation.of rejects fails here.
        val rotation = createImageRotation(yuv420Image.c0().b())
        val byteArray = rawImageFactory.decode(image, rotation, false)
        return BgraRawImage.of(byteArray)
    }

}
