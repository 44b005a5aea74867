// Stand-in for CameraX's ImageAnalysis under its shrunk name (f.d.b.n2); n2.a is its Analyzer, which takes the
// shrunk frame type f.d.b.v2. The camera is a device: frames are handed to an analyzer by whoever has them.
// Only the members that the project names. n2.a is CameraX's ImageAnalysis.Analyzer under its shrunk name: a frame
// handed to it as an ImageProxy is the shrunk frame type.
package f.d.b;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class n2 {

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
