/*
 * Extends n2.a, restating analyze and getDefaultTargetResolution, and adds a Matrix transform
 * update and a coordinate-system query.
 */
package com.bribetra.dot.autocapture;

import android.graphics.Matrix;
import android.util.Size;

import f.d.b.n2;
import f.d.b.v2;

public interface ImageAnalyzer extends n2.a {


    @Override
    void analyze(v2 image);

    @Override
    Size getDefaultTargetResolution();

    void updateTransform(Matrix matrix);

    int getTargetCoordinateSystem();


}
