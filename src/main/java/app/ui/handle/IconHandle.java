/*
 * Holds one icon drawn at an edge of a host view, with the left and right placement supplied by
 * subclasses. An IconSpec gives the path, an optional tint and an optional label. refresh rebuilds
 * the drawable from the spec: it loads a square bitmap through BitmapLoader with the host's
 * ConfigurationCursor, then bounds and tints it. handleTap uses the subclass's containsPoint,
 * which measures from icon's bounds, and sends the label to the CacheWriter with the host's
 * ConfigurationPage. Every method catches HandleException and then does nothing or returns false
 * or null.
 */
package app.ui.handle;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.core.ui.widget.image.BitmapLoader;
import app.core.ui.widget.image.CacheWriter;

public abstract class IconHandle {

    /**
     * The view carrying the handle: its edges and paddings place the hit area, and its page and
     * cursor are passed to the writer and the loader.
     */
    public interface Host {
        int getLeft();
        int getRight();
        int getPaddingLeft();
        int getPaddingRight();
        ConfigurationPage getContextInstance();
        ConfigurationCursor getArrayReaderAdapter();
    }

    public interface IconListener {
        void setLeftIcon(IconSpec spec);
        void setRightIcon(IconSpec spec);
    }

    public final Host host;
    public final BitmapLoader loader;
    public final CacheWriter theme;

    /**
     * Replaced by setSpec without reloading anything, so a new spec shows only after the next
     * refresh.
     */
    public IconSpec spec;
    /**
     * Null until refresh loads a bitmap, and reset to null at the start of every refresh.
     */
    public Drawable icon;
    /**
     * Edge length in pixels of the square bitmap that decodeIcon requests.
     */
    public int size;

    public IconHandle(Host host,
                      BitmapLoader loader,
                      CacheWriter theme) {
        this.host = host;
        this.loader = loader;
        this.theme = theme;
    }

    public abstract boolean containsPoint(Point point);

    public abstract int getTouchWidth();

    /**
     * The order matters: clearing first means a spec without a source leaves no old icon behind,
     * size must be set before decodeIcon reads it, and the tint needs the drawable that applyIcon
     * has just built.
     */
    public void refresh(float sizePx) {
        try {
            clearIcon();
            if (!hasSource()) return;
            setSize(sizePx);
            applyIcon();
            applyTint();
        } catch (HandleException ignored) {
        }
    }

    public void setSpec(IconSpec spec) {
        try {
            this.spec = spec;
        } catch (HandleException ignored) {
        }
    }

    public boolean hasSource() {
        try {
            return spec != null
                    && spec.hasSource();
        } catch (HandleException ignored) {
            return false;
        }
    }

    public final boolean hasLabel() {
        try {
            return hasSource() && spec.hasLabel();
        } catch (HandleException ignored) {
            return false;
        }
    }

    /**
     * Returns true whenever a tap with a source lands inside the icon, even with no label to show,
     * so that tap counts as handled; it returns false when there is no source or the tap is
     * outside.
     */
    public boolean handleTap(Point point) {
        try {
            if (!hasSource()) return false;
            if (containsPoint(point)) {
                if (hasLabel()) {
                    showHint();
                }
                return true;
            }
        } catch (HandleException ignored) {
        }
        return false;
    }

    public Drawable getIcon() {
        return icon;
    }

    public final void clearIcon() {
        try {
            icon = null;
        } catch (HandleException ignored) {
        }
    }

    public final void setSize(float sizePx) {
        try {
            // Keeps 90% of the given size, truncated toward zero; for example 40 px gives 36 and
            // 25 px gives 22, because 22.5 is cut down to 22.
            size = (int) (sizePx * 0.9);
        } catch (HandleException ignored) {
        }
    }

    public final void applyIcon() {
        try {
            var bitmap = decodeIcon();
            setIconBitmap(bitmap);
        } catch (HandleException ignored) {
        }
    }

    public final Bitmap decodeIcon() {
        try {
            // Width and height are both size, so the requested bitmap is square.
            return loader.loadBitmap(
                    spec.path, size, size, host.getArrayReaderAdapter());
        } catch (HandleException ignored) {
            return null;
        }
    }

    public final void applyTint() {
        try {
            if (hasColor() && icon != null) {
                // SRC_IN keeps the icon's alpha and fills the visible pixels with the spec's
                // color, so the icon takes on that single color.
                icon.setColorFilter(
                        spec.color,
                        PorterDuff.Mode.SRC_IN
                );
            }
        } catch (HandleException ignored) {
        }
    }

    public final boolean hasColor() {
        try {
            return spec != null
                    && spec.hasColor();
        } catch (HandleException ignored) {
            return false;
        }
    }

    public final void setIconBitmap(Bitmap bitmap) {
        try {
            // The bounds start at 0,0 and use the bitmap's own pixel size; LeftIconHandle and
            // RightIconHandle read this width to place the hit edge.
            icon = new BitmapDrawable(bitmap);
            icon.setBounds(new Rect(0, 0,
                    bitmap.getWidth(),
                    bitmap.getHeight()));
        } catch (HandleException ignored) {
        }
    }

    public final void showHint() {
        try {
            // Sends the label together with the host's page to the CacheWriter; handleTap calls
            // this only when hasLabel is true.
            theme.write(
                    host.getContextInstance(),
                    spec.label);
        } catch (HandleException ignored) {
        }
    }
}
