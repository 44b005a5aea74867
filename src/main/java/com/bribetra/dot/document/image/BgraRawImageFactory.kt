package com.bribetra.dot.document.image

import app.ocr.bridge.OcrEngine
import f.d.b.v2
import com.bribetra.dot.documentcapture.SamDocumentAdapter
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.image.DefaultBgraRawImageFromNv21Factory
import com.bribetra.dot.image.DefaultNv21ImageFactory
import com.bribetra.dot.image.Nv21Image

/**
 * Factory for creation of [BgraRawImage].
 */
object BgraRawImageFactory {

    /**
     * Creates [BgraRawImage] from [Nv21Image].
     *
     * @param nv21Image nv21 image
     * @return BGRA raw image
     */
    @JvmStatic
    fun create(nv21Image: Nv21Image): BgraRawImage {
        // Each call builds a new adapter around the engine obtained under the "samdocument" name.
        val ocrEngine = OcrEngine.getInstance("samdocument")
        val samDocumentAdapter = SamDocumentAdapter(ocrEngine)
        return DefaultBgraRawImageFromNv21Factory(samDocumentAdapter).create(nv21Image)
    }

    /**
     * Creates [BgraRawImage] from a YUV 420 camera frame ([v2]).
     *
     * @param yuv420Image YUV 420 image
     * @return BGRA raw image
     */
    @JvmStatic
    fun create(yuv420Image: v2): BgraRawImage {
        // The YUV 420 input is turned into NV21 first, so both overloads share one BGRA conversion
        // path.
        val nv21Image = DefaultNv21ImageFactory().create(yuv420Image)
        return create(nv21Image)
    }

}
