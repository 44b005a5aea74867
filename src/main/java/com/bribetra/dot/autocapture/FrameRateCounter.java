/*
 * Tracks the average frame rate since the first recorded frame, using wall-clock milliseconds.
 */
package com.bribetra.dot.autocapture;

public final class FrameRateCounter {
    public long elapsedMillis = 0;
    public long startMillis = 0;
    public int frameCount = 0;

    public final double getFramesPerSecond() {
        // Example: 30 frames over 1500 ms gives 30 / 1.5 = 20 fps. With no frames it returns 0.
        // After exactly one frame elapsedMillis is 0, and the double division yields Infinity.
        return (frameCount == 0) ? 0 : frameCount / (elapsedMillis / 1000.0);
    }

    public final void recordFrame() {
        // A startMillis of 0 means no frame has been recorded yet, so the first call sets the
        // start time.
        if (startMillis == 0) startMillis = System.currentTimeMillis();
        elapsedMillis = System.currentTimeMillis() - startMillis;
        frameCount++;
    }
}
