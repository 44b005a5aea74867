package com.bribetra.dot.documentcapture;

import android.graphics.Matrix;
import android.util.Size;

import com.bribetra.dot.core.event.BufferedLiveEvent;

import f.d.b.n2;
import f.d.b.v2;
import f.r.v_2;

import java.util.concurrent.Executor;

/**
 * Frames arrive through analyze, and the analysis lifecycle is split into separate start, pause,
 * stop and release calls.
 */
public interface PreviewAnalyzer extends n2.a {

    @Override
    Size getDefaultTargetResolution();

    v_2 getSurfaceProvider();

    @Override
    void analyze(v2 image);

    void startAnalysis();

    void stopAnalysis();

    void pauseAnalysis();

    void release();

    Executor getExecutor();

    BufferedLiveEvent getFrameEvent();

    int getTargetCoordinateSystem();

    void updateTransform(Matrix matrix);

    v_2 getOutputSurface();

    v_2 getSurfaceRequest();
}
