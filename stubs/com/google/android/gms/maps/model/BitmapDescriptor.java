/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps is not served here):
 * a marker icon: either a bitmap or the default marker of a hue.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The bitmap, or null for a default marker. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The hue of a default marker (NaN for a bitmap). */
    public float getHue() {
        return hue;
    }
}
