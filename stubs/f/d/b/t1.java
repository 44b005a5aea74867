// Stand-in for CameraX's Camera under its shrunk name (f.d.b.t1): the device camera of an id. a = getCameraInfo,
// c = getCameraControl; the control's i = startFocusAndMetering keeps the last action and f = enableTorch the torch's
// state (the camera is a device); the info's f = hasFlashUnit, read from the device's CameraManager.
package f.d.b;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public final class t1 {

    private final Info info;
    private final Control control = new Control();

    public t1(final Context context, final String cameraId) {
        this.info = new Info(context, cameraId);
    }

    public Info a() {
        return info;
    }

    public Control c() {
        return control;
    }

    public static final class Info {

        public final Context context;
        public final String cameraId;

        Info(final Context context, final String cameraId) {
            this.context = context;
            this.cameraId = cameraId;
        }

        public boolean f() {
            try {
                final Boolean flash = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE))
                        .getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                return flash != null && flash;
            } catch (CameraAccessException e) {
                return false;
            }
        }
    }

    public static final class Control {

        public j2 focusMeteringAction;
        public boolean torch;

        public void f(final boolean enabled) {
            torch = enabled;
        }

        public void i(final j2 action) {
            focusMeteringAction = action;
        }
    }
}
