/*
 * Draws a capture circle plus one tracking circle for a single face over a preview. Both layers
 * sit in a registry looked up by class, and the capture circle is visible from construction.
 * setLayout sizes the capture circle and the scale factors; showFace, which does nothing until a
 * layout is stored, places the tracking circle and passes on the stay-still progress.
 */
package com.bribetra.dot.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.bribetra.dot.autocapture.CaptureOverlay;
import com.bribetra.dot.autocapture.CaptureSettings;
import com.bribetra.dot.autocapture.ImageScaleMode;
import com.bribetra.dot.autocapture.LayerRegistry;
import com.bribetra.dot.autocapture.OverlayLayer;
import com.bribetra.dot.autocapture.TrackingCircleOverlay;

import app.geometry.IntPoint;

public class OverlayView extends View {

    public double scaleX = 1;
    public double scaleY = 1;
    public double scale = 1;

    public CaptureSettings layout;

    public LayerRegistry viewGroup;

    /**
     * Starts at 0, so the capture circle gets radius 0 unless resetSizeRatio runs before
     * setLayout.
     */
    public double sizeRatio;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        viewGroup = new LayerRegistry(
                new CaptureOverlay(getContext()),
                new TrackingCircleOverlay(getContext())
        );

        viewGroup.get(CaptureOverlay.class).setVisible(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        for (OverlayLayer view: viewGroup.getAll()) {
            if (view.isVisible()) {
                view.draw(canvas);
            }
        }
    }

    public final void resetSizeRatio() {
        sizeRatio = 0.19f;
    }

    public final void setLayout(CaptureSettings layout) {
        if (layout.equals(this.layout)) {
            return;
        }

        // Before the view has a size the layout is not stored, so a later call with the same
        // layout still applies it.
        if (getWidth() == 0) {
            return;
        }

        if (getHeight() == 0) {
            return;
        }

        this.layout = layout;

        scaleX = (double) this.layout.displayRect.calculateWidth() / this.layout.imageSize.getWidth();
        scaleY = (double) this.layout.displayRect.calculateHeight() / this.layout.imageSize.getHeight();
        scale = this.layout.scale;

        // Radius is a fraction of the shorter display side: 1080 by 1920 with ratio 0.19 gives
        // 205.
        int radius = (int)(Math.min(this.layout.displayRect.calculateWidth(), this.layout.displayRect.calculateHeight()) * sizeRatio);

        viewGroup.get(CaptureOverlay.class).setRadius(radius);
        viewGroup.get(CaptureOverlay.class).enableCircle();

        setWillNotDraw(false);
        postInvalidate();
    }

    public final void showFace(IntPoint position, Integer stayStillProgress, Integer width, boolean mirror) {
        if (layout == null) {
            return;
        }
        viewGroup.get(CaptureOverlay.class).enableCircle();
        viewGroup.get(TrackingCircleOverlay.class).setVisible(true);

        // A missing position or width clears the target but keeps the tracking layer visible.
        if (width == null || position == null) {
            viewGroup.get(TrackingCircleOverlay.class).setTarget(null);
        } else {
            if (mirror) {
                position = new IntPoint(layout.imageSize.getWidth() - position.getX(), position.getY());
            }

            viewGroup.get(TrackingCircleOverlay.class).setTarget(offset(new IntPoint((int)(position.getX() * scaleX), (int)(position.getY() * scaleY))));
            // The radius uses the layout's single scale, not scaleX or scaleY.
            viewGroup.get(TrackingCircleOverlay.class).setRadius((int)(width * scale));
        }

        viewGroup.get(CaptureOverlay.class).setStayStillProgress(stayStillProgress);

        setWillNotDraw(false);
        postInvalidate();
    }

    private IntPoint offset(IntPoint input) {
        // Only CENTER_INSIDE shifts points by the display rectangle's top-left corner.
        if (layout.scaleMode == ImageScaleMode.CENTER_INSIDE) {
            input = new IntPoint(input.getX() + layout.displayRect.getLeft(), input.getY() + layout.displayRect.getTop());
        }
        return input;
    }
}
