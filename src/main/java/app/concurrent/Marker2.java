package app.concurrent;

/**
 * Empty class; CleanableRef's constructor takes one as an argument and does not store it.
 */
public final class Marker2 {
}
