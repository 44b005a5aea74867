package com.bribetra.dot.autocapture;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * Redeclaring CameraX's default methods as abstract forces implementations to provide them.
 */
public interface ImageAnalyzer extends ImageAnalysis.Analyzer {


    @Override
    void analyze(ImageProxy image);

    @Override
    Size getDefaultTargetResolution();

    void updateTransform(Matrix matrix);

    int getTargetCoordinateSystem();


}
