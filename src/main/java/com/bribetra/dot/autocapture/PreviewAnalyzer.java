package com.bribetra.dot.autocapture;

import android.graphics.Matrix;
import android.util.Size;

import f.d.b.n2;
import f.d.b.v2;

/**
 * Image frame analyzer with the same contract as {@link FrameAnalyzer2}.
 */
public interface PreviewAnalyzer extends n2.a {

    /**
     * Same contract as FrameAnalyzer2; a change to one should be mirrored in the other.
     */
    @Override
    Size getDefaultTargetResolution();

    int getTargetCoordinateSystem();


    /**
     * Updates the transformation matrix.
     */
    void updateTransform(Matrix matrix);

    @Override
    void analyze(v2 imageProxy);


}
