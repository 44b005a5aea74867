/*
 * Empty callback type; Globals.listener holds a static reference to one.
 */
package app.archive;

public interface Callback {
}
