package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;

/**
 * Evaluates the quality of detected faces.
 *
 * @see FaceQualityQuery
 * @see FaceQuality
 */
public interface FaceQualityAnalyzer {

    /**
     * Performs quality evaluation of provided detected face.
     * @param detectedFace face detection to validate
     * @return computed quality
     */
    FaceQuality assess(DetectedFace detectedFace);

    /**
     * Same as assess, but the caller supplies the FaceQualityQuery the quality is computed with.
     */
    FaceQuality assessWithQuery(DetectedFace detectedFace, FaceQualityQuery qualityQuery);
}
