// Stand-in for CameraX's CameraSelector under its shrunk name (f.d.b.b2): the lens facing to open (0 front, 1 back, as
// CameraCharacteristics names them). a() = builder(); Builder: d = requireLensFacing, b = build; c = DEFAULT_BACK_CAMERA.
package f.d.b;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public final class b2 {

    public static final b2 c = new b2(CameraCharacteristics.LENS_FACING_BACK);

    public final int lensFacing;

    b2(final int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static Builder a() {
        return new Builder();
    }

    /**
     * The id of the device's first camera with this lens facing.
     */
    public String select(final CameraManager cameraManager) throws CameraAccessException {
        for (String id : cameraManager.getCameraIdList()) {
            final Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == lensFacing) {
                return id;
            }
        }
        throw new IllegalArgumentException("No available camera can be found for lens facing " + lensFacing);
    }

    public static final class Builder {

        private int lensFacing = CameraCharacteristics.LENS_FACING_BACK;

        public Builder d(final int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public b2 b() {
            return new b2(lensFacing);
        }
    }
}
