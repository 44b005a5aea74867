package app.ocr.image

/**
 * The quality figures that the document engine measures on an image: brightness, sharpness and
 * the hotspots (glare) score.
 */
data class SourceImageParameters(
    val brightness: Double,
    val sharpness: Double,
    val hotspotsScore: Double,
)
