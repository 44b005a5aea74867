/*
 * Places the handle at the host's left edge, where a tap counts as a hit when its x lies at or
 * left of the icon's right edge, measured from the host's left plus its padding.
 */
package app.ui.handle;

import android.graphics.Point;

import app.core.ui.widget.image.BitmapLoader;
import app.core.ui.widget.image.CacheWriter;

public class LeftIconHandle extends IconHandle {

    public LeftIconHandle(Host host,
                          BitmapLoader loader,
                          CacheWriter theme) {
        super(host, loader, theme);
    }

    @Override
    public int getTouchWidth() {
        try {
            // With a source, the touch width is fixed at 15; without one, it falls back to the
            // host's left padding.
            return hasSource() ? 15 : host.getPaddingLeft();
        } catch (LeftHandleException ignored) {
            return 0;
        }
    }

    @Override
    public boolean containsPoint(Point point) {
        try {
            return point.x <= getRightEdge();
        } catch (LeftHandleException ignored) {
            return false;
        }
    }

    /**
     * Example: left 10, left padding 8 and icon width 36 give 54, so a tap at x 54 hits and one at
     * x 55 misses.
     */
    public final int getRightEdge() {
        int left;
        int width;
        try {
            left = host.getLeft()
                    + host.getPaddingLeft();
            width = icon.getBounds().width();
        } catch (LeftHandleException ignored) {
            return 0;
        }
        return left + width;
    }
}
