/*
 * Final class with no members, so it holds no state or behaviour.
 */
package support.flags;

public final class Signal {
}
