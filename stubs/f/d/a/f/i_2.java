// Stand-in for CameraX's Camera2CameraInfo under its shrunk name (f.d.a.f.i_2): a = from(cameraInfo); b =
// getCameraCharacteristic, read from the device's CameraManager for the camera's id.
package f.d.a.f;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import f.d.b.t1;

public final class i_2 {

    private final t1.Info info;

    private i_2(final t1.Info info) {
        this.info = info;
    }

    public static i_2 a(final t1.Info info) {
        return new i_2(info);
    }

    public <T> T b(final CameraCharacteristics.Key<T> key) {
        try {
            final CameraManager manager = (CameraManager) info.context.getSystemService(Context.CAMERA_SERVICE);
            return manager.getCameraCharacteristics(info.cameraId).get(key);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
