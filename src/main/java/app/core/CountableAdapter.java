package app.core;

// An adapter that tells how many items it holds: a gallery takes a touch only while it shows some.
public interface CountableAdapter {
    int getCount();
}
