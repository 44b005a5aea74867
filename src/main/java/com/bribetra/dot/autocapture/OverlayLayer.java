/*
 * Base for overlay layers: subclasses draw onto a canvas, and a visible flag, true by default, is
 * kept for callers to check.
 */
package com.bribetra.dot.autocapture;

import android.graphics.Canvas;

public abstract class OverlayLayer {

    public boolean visible = true;

    public abstract void draw(final Canvas canvas);

    public  final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return this.visible;
    }

}
