// Stand-in for CameraX's Preview use case under its shrunk name (f.d.b.f3): the preview's target resolution and the
// surface provider it draws to. b() = new Builder (j = setTargetResolution, c = build), V = setSurfaceProvider,
// P = the resolution of the preview. f3.c is its SurfaceProvider. The camera is a device: no picture is drawn.
package f.d.b;

import android.util.Size;

public final class f3 {

    public final Size targetResolution;
    public c surfaceProvider;

    f3(final Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public static a b() {
        return new a();
    }

    public void V(final c surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public Size P() {
        return targetResolution;
    }

    public interface c {
    }

    public static final class a {

        private Size targetResolution;

        public a j(final Size targetResolution) {
            this.targetResolution = targetResolution;
            return this;
        }

        public f3 c() {
            return new f3(targetResolution);
        }
    }
}
