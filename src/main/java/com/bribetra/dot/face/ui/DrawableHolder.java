package com.bribetra.dot.face.ui;

import android.graphics.drawable.Drawable;

/**
 * A drawable and the position an overlay draws it at; x and y are properties an animator can move.
 */
public final class DrawableHolder {

    private final Drawable drawable;
    private int x;
    private int y;

    private DrawableHolder(final Drawable drawable) {
        this.drawable = drawable;
    }

    public static DrawableHolder of(final Drawable drawable) {
        return new DrawableHolder(drawable);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getX() {
        return x;
    }

    public void setX(final int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(final int y) {
        this.y = y;
    }

    public void setAlpha(final int alpha) {
        drawable.setAlpha(alpha);
    }
}
