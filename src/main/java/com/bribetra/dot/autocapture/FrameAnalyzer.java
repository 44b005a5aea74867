/*
 * Extends n2.a with a transform update and a query for the target coordinate system. It
 * re-declares analyze and getDefaultTargetResolution so implementers see the whole contract in one
 * place.
 */
package com.bribetra.dot.autocapture;

import android.graphics.Matrix;
import android.util.Size;

import f.d.b.n2;
import f.d.b.v2;

public interface FrameAnalyzer extends n2.a {

    @Override
    void analyze(final v2 image);

    void updateTransform(final Matrix matrix);

    int getTargetCoordinateSystem();

    @Override
    Size getDefaultTargetResolution();
}
