package app.bitmap.cache;

/**
 * A component's touch handler that the session keeps (AppSession.addRequest, filters): when a touched component is
 * one that a handler {@link #handles}, the other handlers are made inactive; a touch elsewhere refreshes them all.
 */
public interface EventHandler {
    boolean handles(ComponentHost host);

    void setActive(boolean active);

    void refresh();
}
