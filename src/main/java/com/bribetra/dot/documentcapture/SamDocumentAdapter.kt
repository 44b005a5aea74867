/*
 * Adapts OcrEngine to DocumentImageProcessor. Each override forwards its arguments to one engine
 * call and returns the engine's result unchanged, with no added checks or state. Where the
 * interface takes fewer parameters than the engine call, the adapter supplies fixed values.
 */
package com.bribetra.dot.documentcapture

import app.ocr.bridge.Contour
import app.ocr.bridge.DetectionMode as DetectionSpeed
import app.ocr.bridge.ImageData
import app.ocr.bridge.NativeBytes
import app.ocr.bridge.OcrEngine
import app.ocr.bridge.Point2
import app.ocr.bridge.ScoredQuad
import sdk.vision.processing.core.common.convert.ConvertRotation as Rotation
import image.Color2
import image.Image2
import image.Rectangle
import app.ocr.image.RawImage as SourceImage

/**
 * An adapter for OcrEngine to integrate the internal [DocumentImageProcessor] interface.
 *
 * @property samDocument the wrapped [OcrEngine] instance.
 */
class SamDocumentAdapter(private val samDocument: OcrEngine) : DocumentImageProcessor {
    /**
     * Detection speed is passed through as given.
     */
    override fun detectDocument(documentImage: Image2, speed: DetectionSpeed): ScoredQuad {
        return samDocument.analyze(documentImage, speed)
    }

    override fun extractMrz(rawImage: Image2, featureModel: NativeBytes, sequencerModel: ImageData): Contour {
        // The constants 5, 4 and 200 are fixed for every MRZ extraction; callers cannot change
        // them through this interface.
        return samDocument.recognize(rawImage, 5, featureModel, sequencerModel, 4, 200)
    }

    override fun analyzeImage(rawImage: Image2): Color2 {
        return samDocument.measure(rawImage)
    }

    override fun enhanceImage(rawImage: Image2, ratio: Double): Image2 {
        return samDocument.scale(rawImage, ratio)
    }

    override fun cropToCorners(rawImage: Image2, cornerPoints: List<Point2>, targetImageRectangle: Rectangle): Image2 {
        // Corner points must already be in pixels, as produced by CornersToPixels; 0 is always
        // passed as the final engine argument.
        return samDocument.transformImage(rawImage, cornerPoints, targetImageRectangle, 0)
    }

    override fun convertToRawImage(sourceImage: SourceImage, rotation: Rotation, mirror: Boolean): Image2 {
        return samDocument.convert(sourceImage, rotation, mirror)
    }

    override fun crop(rawImage: Image2, rectangle: Rectangle, resizeRatio: Double): Image2 {
        return samDocument.transform(rawImage, rectangle, resizeRatio)
    }


}
