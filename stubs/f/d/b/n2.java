// Stand-in for CameraX's ImageAnalysis under its shrunk name (f.d.b.n2); n2.a is its Analyzer, which takes the
// shrunk frame type f.d.b.v2. The camera is a device: frames are handed to an analyzer by whoever has them.
// Only the members that the project names.
package f.d.b;

import android.graphics.Matrix;
import android.util.Size;

public final class n2 {

    public interface a {

        void analyze(v2 image);

        Size getDefaultTargetResolution();

        int getTargetCoordinateSystem();

        void updateTransform(Matrix matrix);
    }
}
