package com.bribetra.dot.autocapture;

import android.graphics.Matrix;
import android.util.Size;

import f.d.b.n2;
import f.d.b.v2;

/**
 * Represents generic image frame analyzer.
 *
 * @see PreviewAnalyzer
 */
public interface FrameAnalyzer2 extends n2.a {

    @Override
    Size getDefaultTargetResolution();

    int getTargetCoordinateSystem();


    /**
     * Updates the transformation matrix.
     */
    void updateTransform(Matrix matrix);

    /**
     * Called with each frame's image proxy to analyze.
     */
    @Override
    void analyze(v2 imageProxy);


}
