package app.core2;

import android.widget.BaseAdapter;

import app.core.CountableAdapter;

// The adapter of a carousel's gallery: the carousel sets how its items are scaled (cover flow) and whether they center.
public abstract class CarouselAdapter extends BaseAdapter implements CountableAdapter {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public boolean centered;

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public void setCentered(boolean center) {
        centered = center;
    }
}
