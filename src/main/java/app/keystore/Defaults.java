/*
 * Holds a single shared boxed Long constant with value zero.
 */
package app.keystore;

public final class Defaults {
    public static final Long ZERO = 0L;
}
