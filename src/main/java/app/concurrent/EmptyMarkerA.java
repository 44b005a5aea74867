package app.concurrent;

/** Marker class used with {@link QueuedTask} */
public final class EmptyMarkerA {}
