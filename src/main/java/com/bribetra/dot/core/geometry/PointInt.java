/*
 * Immutable integer point with public fields and getters. RectangleInt.contains reads it through
 * getX and getY.
 */
package com.bribetra.dot.core.geometry;

public final class PointInt {

    public final int x;
    public final int y;

    public PointInt(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static PointInt of(int x, int y) {
        return new PointInt(x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
