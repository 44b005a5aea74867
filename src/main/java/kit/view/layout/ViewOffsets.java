package kit.view.layout;

import android.view.View;

/**
 * Where a view's visible area starts in its own drawing coordinates: a scrolled view (an EditText whose text
 * scrolls) draws its frame at its scroll offsets so that the frame stays in place.
 */
public final class ViewOffsets {
    private ViewOffsets() {
    }

    public static int getOffsetX(View view) {
        return view.getScrollX();
    }

    public static int getOffsetY(View view) {
        return view.getScrollY();
    }
}
