/*
 * Draws up to ten tracking circles over a preview, one per detected face. setLayout derives scale
 * factors from the display rectangle and image size, showFaces maps each detection's center and
 * radius into view coordinates and sets which circles are visible, and onDraw paints only the
 * visible ones. setLayout has to run before showFaces gets any detection, because the mapping
 * reads the stored layout.
 */
package com.bribetra.dot.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.bribetra.dot.autocapture.CaptureSettings;
import com.bribetra.dot.autocapture.DetectionResult;
import com.bribetra.dot.autocapture.ImageScaleMode;
import com.bribetra.dot.autocapture.OverlayLayer;
import com.bribetra.dot.autocapture.TrackingCircleOverlay;

import java.util.ArrayList;
import java.util.List;

import app.geometry.IntPoint;

public class FacesOverlayView extends View {

    public CaptureSettings layout;
    public ArrayList<TrackingCircleOverlay> faceViews;

    public double scaleX = 1;
    public double scaleY = 1;
    public double scale = 1;

    public FacesOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFaceViews();
    }

    /**
     * Fills a fixed pool of ten overlays once; showFaces and hideFaces index it directly and rely
     * on that size.
     */
    private void initFaceViews() {
        faceViews = new ArrayList<>();

        for (int i = 0; i < 10; ++i) {
            faceViews.add(new TrackingCircleOverlay(getContext()));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        for (OverlayLayer layer: faceViews) {
            if (layer.isVisible()) {
                layer.draw(canvas);
            }
        }
    }

    public final void setLayout(CaptureSettings layout) {
        // An equal layout is ignored, so the scales are recomputed and a redraw requested only
        // when the layout changes.
        if (!layout.equals(this.layout)) {
            this.layout = layout;

            // Scale is display size over image size, for example a 1080 pixel wide display over a
            // 720 pixel wide image gives scaleX 1.5.
            scaleX = (double) this.layout.displayRect.calculateWidth() / this.layout.imageSize.getWidth();
            scaleY = (double) this.layout.displayRect.calculateHeight() / this.layout.imageSize.getHeight();
            scale = this.layout.scale;

            setWillNotDraw(false);
            postInvalidate();
        }
    }

    public final void showFaces(List<DetectionResult> detectionResults, boolean mirror) {
        // Detections past the tenth are dropped, and slots without a detection are hidden.
        for (int i = 0; i < 10; ++i) {
            if (i < detectionResults.size()) {
                IntPoint center = detectionResults.get(i).getCenter();
                if (mirror) {
                    // Mirroring flips x inside the image before scaling, so x 100 in a 640 wide
                    // image becomes 540.
                    center = new IntPoint(layout.imageSize.getWidth() - center.getX(), center.getY());
                }

                faceViews.get(i).setRadius((int) (detectionResults.get(i).getRadius() * scale));
                faceViews.get(i).setTarget(offset(new IntPoint((int) (center.getX() * scaleX), (int) (center.getY() * scaleY))));
                faceViews.get(i).setVisible(true);
            } else {
                faceViews.get(i).setVisible(false);
            }
        }

        setWillNotDraw(false);
        postInvalidate();
    }

    public final void hideFaces() {
        for (int i = 0; i < 10; ++i) {
            faceViews.get(i).setVisible(false);
        }

        // invalidate, unlike postInvalidate, must be called on the UI thread.
        invalidate();
    }

    private IntPoint offset(IntPoint input) {
        // With CENTER_INSIDE the display rectangle's top-left corner is added; other modes keep
        // the scaled point.
        if (layout.scaleMode == ImageScaleMode.CENTER_INSIDE) {
            input = new IntPoint(input.getX() + layout.displayRect.getLeft(), input.getY() + layout.displayRect.getTop());
        }
        return input;
    }

}
