// Stand-in for CameraX's PreviewView (androidx.camera.view), which no registry here serves: the view that shows the
// camera's picture. The camera is a device, so it shows nothing; it keeps its scale type and its stream state.
// Only the members that the project names.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {

    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private final MutableLiveData<StreamState> previewStreamState = new MutableLiveData<>(StreamState.IDLE);

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
