package com.bribetra.dot.face.detection

import com.bribetra.dot.face.image.FaceImage

/**
 * Detects faces in a face image.
 */
interface FaceDetector {

    fun detect(image: FaceImage, maxFaces: Int): List<DetectedFace>
}
