/*
 * Declares the analyzer contract used for document capture. It extends n2.a, overriding analyze
 * and getDefaultTargetResolution. It adds start, pause, stop and release controls, the executor
 * analysis runs on, a buffered frame-event stream, three live rectangle holders, a target
 * coordinate system and a transform update hook.
 */
package com.bribetra.dot.documentcapture;

import android.graphics.Matrix;
import android.util.Size;

import androidx.lifecycle.MutableLiveData;

import com.bribetra.dot.core.event.BufferedLiveEvent;
import com.bribetra.dot.core.geometry.RectangleDouble;

import f.d.b.n2;
import f.d.b.v2;

import java.util.concurrent.Executor;

public interface PreviewAnalyzer extends n2.a {

    @Override
    Size getDefaultTargetResolution();

    MutableLiveData<RectangleDouble> getSurfaceProvider();

    @Override
    void analyze(v2 image);

    void startAnalysis();

    void stopAnalysis();

    void pauseAnalysis();

    void release();

    Executor getExecutor();

    BufferedLiveEvent<AnalyzerEvent> getFrameEvent();

    int getTargetCoordinateSystem();

    void updateTransform(Matrix matrix);

    MutableLiveData<RectangleDouble> getOutputSurface();

    MutableLiveData<RectangleDouble> getSurfaceRequest();
}
