package com.bribetra.dot.autocapture;

/**
 * One segment of the eye-gaze liveness as the screen plays it: the corner that the eyes must
 * follow and how long the segment lasts. The views name these values differently (target and
 * corner, duration and delay): each is one value.
 */
public final class CaptureEvent {

    public final Corner target;
    public final long durationMillis;

    public CaptureEvent(final Corner target, final long durationMillis) {
        this.target = target;
        this.durationMillis = durationMillis;
    }

    public Corner getTarget() {
        return target;
    }

    public Corner getCorner() {
        return target;
    }

    /**
     * The dot position of the target corner.
     */
    public DotPosition getPosition() {
        return new DotPosition((int) target.getPoint().x, (int) target.getPoint().y);
    }

    public long getDuration() {
        return durationMillis;
    }

    public long getDelayMillis() {
        return durationMillis;
    }
}
