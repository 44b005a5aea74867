// Stand-in for CameraX's PreviewView (androidx.camera.view), which no registry here serves: the view that shows the
// camera's picture. The camera is a device, so it shows nothing; it keeps its scale type and its stream state, and
// hands out its surface provider and metering point factory (shrunk types f.d.b.f3.c and f.d.b.c3.Factory).
// Only the members that the project names.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import f.d.b.c3;
import f.d.b.f3;

public class PreviewView extends FrameLayout {

    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private final MutableLiveData<StreamState> previewStreamState = new MutableLiveData<>(StreamState.IDLE);

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final f3.c surfaceProvider = new f3.c() {
    };
    private final c3.Factory meteringPointFactory = new c3.Factory();

    public f3.c getSurfaceProvider() {
        return surfaceProvider;
    }

    public c3.Factory getMeteringPointFactory() {
        return meteringPointFactory;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return previewStreamState;
    }

    /** How the picture is fitted into the view. */
    public enum ScaleType {
        FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END
    }

    public enum StreamState {
        IDLE, STREAMING
    }
}
