/*
 * Static hook whose register method accepts a marker and returns without using it.
 */
package app.sdk2;

import app.archive.Marker2;

public class Registrar {
    public static void register(Marker2 marker) {
    }
}
