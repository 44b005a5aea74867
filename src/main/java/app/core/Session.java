package app.core;

import android.view.MotionEvent;

// The configured module that the screen's touches go to first: it says whether the touch goes on.
public interface Session {
    boolean handleTouch(MotionEvent event);
}
