package app.core2;

import android.view.MotionEvent;

public interface TouchListener {
    boolean dispatchTouch(MotionEvent ev);
}
