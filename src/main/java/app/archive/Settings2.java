/*
 * Final class with no members that implements the Marker2 marker interface.
 */
package app.archive;

final public class Settings2 implements Marker2 {
}
