/*
 * Final class with no members, so it holds no state or behaviour.
 */
package support.core;

public final class Marker2 {
}
