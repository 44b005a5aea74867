/*
 * Immutable result of an eye-gaze liveness run: a status code, plus an optional score and the
 * segment images behind it.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.liveness.eyegaze.SegmentImage;

import java.util.ArrayList;
import java.util.List;

public final class EyeGazeResult {

    public final int code;
    public final Float score;
    public final List<SegmentImage> segmentImages;

    /**
     * The code-only form leaves score and segment images null, so callers must null-check both.
     */
    public EyeGazeResult(int code) {
        this(code, null, null);
    }

    public EyeGazeResult(int code, Float score, ArrayList segmentImages) {
        this.code = code;
        this.score = score;
        this.segmentImages = segmentImages;
    }

    public Float getScore() {
        return score;
    }

    public List<SegmentImage>getSegmentImages() {
        return segmentImages;
    }

    public int getCode() {
        return code;
    }
}
