// Stand-in for CameraX's ProcessCameraProvider under its shrunk name (f.d.c.f_2): c = getInstance (a completed future),
// l = unbindAll, k = unbind, e = hasCamera, b = bindToLifecycle, which opens the device camera that the selector names (through CameraManager) and
// keeps the use cases bound to it. The camera is a device: frames are handed to the bound ImageAnalysis by whoever has them.
package f.d.c;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;

import f.d.b.b2;
import f.d.b.t1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class f_2 {

    private final Context context;
    public final List<Object> boundUseCases = new ArrayList<>();

    private f_2(final Context context) {
        this.context = context;
    }

    public static k.f.b.g.a.a<f_2> c(final Context context) {
        return new Done<>(new f_2(context.getApplicationContext()));
    }

    public void l() {
        boundUseCases.clear();
    }

    public void k(final Object... useCases) {
        boundUseCases.removeAll(Arrays.asList(useCases));
    }

    public boolean e(final b2 selector) {
        try {
            selector.select((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
            return true;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return false;
        }
    }

    public t1 b(final LifecycleOwner owner, final b2 selector, final Object... useCases) {
        final String cameraId;
        try {
            cameraId = selector.select((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        boundUseCases.addAll(Arrays.asList(useCases));
        return new t1(context, cameraId);
    }

    private static final class Done<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements k.f.b.g.a.a<V> {

        Done(final V value) {
            super(Futures.immediateFuture(value));
        }
    }
}
