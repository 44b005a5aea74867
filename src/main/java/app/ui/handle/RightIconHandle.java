/*
 * Places the handle at the host's right edge, where a tap counts as a hit when its x lies at or
 * right of the icon's left edge, measured back from the host's right minus its padding.
 */
package app.ui.handle;

import android.graphics.Point;

import app.core.ui.widget.image.BitmapLoader;
import app.core.ui.widget.image.CacheWriter;

public class RightIconHandle extends IconHandle {

    public RightIconHandle(Host host,
                           BitmapLoader loader,
                           CacheWriter theme) {
        super(host, loader, theme);
    }

    @Override
    public int getTouchWidth() {
        try {
            // With a source, the touch width is fixed at 15; without one, it falls back to the
            // host's right padding.
            return hasSource() ? 15 : host.getPaddingRight();
        } catch (RightHandleException ignored) {
            return 0;
        }
    }

    @Override
    public boolean containsPoint(Point point) {
        try {
            return point.x >= getLeftEdge();
        } catch (RightHandleException ignored) {
            return false;
        }
    }

    /**
     * Example: right 300, right padding 8 and icon width 36 give 256, so a tap at x 256 hits and
     * one at x 255 misses.
     */
    public final int getLeftEdge() {
        int right;
        int width;
        try {
            right = host.getRight()
                    - host.getPaddingRight();
            width = icon.getBounds().width();
        } catch (RightHandleException ignored) {
            return 0;
        }
        return right - width;
    }
}
