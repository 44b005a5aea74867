// Stand-in for CameraX's Camera under its shrunk name (f.d.b.t1): the device camera of an id. a = getCameraInfo,
// c = getCameraControl; the control's i = startFocusAndMetering keeps the last action (the camera is a device).
package f.d.b;

import android.content.Context;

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
    }

    public static final class Control {

        public j2 focusMeteringAction;

        public void i(final j2 action) {
            focusMeteringAction = action;
        }
    }
}
