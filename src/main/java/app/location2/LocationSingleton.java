/*
 * Declares only a static instance field, with no behaviour.
 */
package app.location2;

public final class LocationSingleton {
    public static LocationSingleton instance;
}
