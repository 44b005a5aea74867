package app.ui.component;

import android.view.MotionEvent;

/** Takes over a drag gesture once it has moved far enough along its axis. */
public interface SwipeDismissHandler {
    DragAxis getDragAxis();

    void onTouchMove(MotionEvent event);
}
