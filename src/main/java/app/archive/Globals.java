/*
 * Mutable static fields shared program-wide: three weight integers and one Callback listener.
 */
package app.archive;

/**
 * Shared static settings.
 */
public class Globals {
    public static int currentWeight;
    /** Initially 3. */
    public static int defaultWeight = 3;
    /** Initially 1. */
    public static int minimumWeight = 1;
    public static Callback listener;

}
