/*
 * Unchecked exception without a message or cause, thrown and caught purely by type.
 */
package app.artifact.proto;

public class MapFailure extends RuntimeException {
    public MapFailure() {
        super();
    }
}
