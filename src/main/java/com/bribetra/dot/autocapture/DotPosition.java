package com.bribetra.dot.autocapture;

/**
 * A discrete position of the liveness dot on screen.
 *
 * <p>Values are {@code 0} or {@code 1}.
 * Percent conversion is {@code x * 100}, {@code y * 100}.</p>
 */
public final class DotPosition {
    /** Horizontal position: 0 or 1. */
    public int x;

    /** Vertical position: 0 or 1. */
    public int y;


    /**
     * @param x horizontal position (0 or 1)
     * @param y vertical position (0 or 1)
     * @throws IllegalArgumentException if either value is not 0 or 1
     */
    public DotPosition(final int x, final int y) {
        // Each coordinate must be exactly 0 or 1, so (1, 0) is accepted and (2, 0) throws.
        if ((x != 0 && x != 1) || (y != 0 && y != 1)) {
            throw new IllegalArgumentException("Liveness positions must be only 0 or 1");
        }
        this.x = x;
        this.y = y;
    }

    /**
     * @return horizontal position: {@code 0} or {@code 100}
     */
    public final int getXPercent() {
        // For (1, 0) this gives 100, while getYPercent gives 0.
        return x * 100;
    }

    /**
     * @return vertical position: {@code 0} or {@code 100}
     */
    public final int getYPercent() {
        return y * 100;
    }

    @Override
    public final String toString() {
        return "DotPosition {" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
