/*
 * Declares a single lookup that turns a DetectedFace into its FaceAspects.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.quality.FaceAspects;

public interface FaceAspectsProvider {
    public FaceAspects getAspects(final DetectedFace face);
}
