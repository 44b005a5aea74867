/*
 * Declares one method that derives a FaceAttribute from a DetectedFace.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.quality.FaceAttribute;

public interface FaceAttributeExtractor {


    FaceAttribute extract(final DetectedFace detectedFace);


}
