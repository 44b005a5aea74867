/*
 * Contract for an overlay that receives capture events, can be cleared, and reports completion to
 * one settable listener.
 */
package com.bribetra.dot.autocapture;

public abstract interface Overlay {

    public abstract void update(CaptureEvent captureEvent);

    public abstract void setListener(OverlayListener listener);

    public abstract void clear();

    public interface OverlayListener {

        public abstract void onComplete();
    }

}
