// Stand-in for CameraX's ImageAnalysis under its shrunk name (f.d.b.n2); n2.a is its Analyzer, which takes the
// shrunk frame type f.d.b.v2. The camera is a device: frames are handed to an analyzer by whoever has them.
// Only the members that the project names. c() = new Builder (l = setTargetResolution, f = setBackpressureStrategy, kept
// as given, c = build), V = setAnalyzer;
// deliver hands a frame to the analyzer on its executor. n2.a is CameraX's ImageAnalysis.Analyzer under its shrunk name: a frame
// handed to it as an ImageProxy is the shrunk frame type.
package f.d.b;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;

import java.util.concurrent.Executor;
import androidx.camera.core.ImageProxy;

public final class n2 {

    public final Size targetResolution;
    public Executor executor;
    public ImageAnalysis.Analyzer analyzer;

    n2(final Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public static Builder c() {
        return new Builder();
    }

    public void V(final Executor executor, final ImageAnalysis.Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void deliver(final v2 frame) {
        executor.execute(() -> analyzer.analyze(frame));
    }

    public static final class Builder {

        private Size targetResolution;
        public int backpressureStrategy;

        public Builder f(final int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder l(final Size targetResolution) {
            this.targetResolution = targetResolution;
            return this;
        }

        public n2 c() {
            return new n2(targetResolution);
        }
    }

    public interface a extends ImageAnalysis.Analyzer {

        void analyze(v2 image);

        @Override
        default void analyze(ImageProxy image) {
            analyze((v2) image);
        }

        @Override
        Size getDefaultTargetResolution();

        @Override
        int getTargetCoordinateSystem();

        @Override
        void updateTransform(Matrix matrix);
    }
}
