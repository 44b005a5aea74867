/*
 * Reports whether more than 350 milliseconds have passed since start was last called. reset makes
 * the timer inactive, and an inactive timer never reports elapsed.
 */
package com.bribetra.dot.autocapture;

public final class DebounceTimer {

    public final long durationMillis = 350L;

    public boolean active;
    public long startTime;

    public final boolean isElapsed() {
        if(!active) {
            return false;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        // The comparison is strict: after a start at 1000, a reading at 1350 still gives false and
        // 1351 gives true.
        return elapsedTime > durationMillis;
    }

    public final void start() {
        startTime = System.currentTimeMillis();
        active = true;
    }

    public final void reset() {
        startTime = 0;
        active = false;
    }
}
