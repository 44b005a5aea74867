/*
 * Defines an unchecked exception built only through an empty no-argument constructor.
 */
package app.animation;

public class ValueError extends RuntimeException {
    public ValueError() {
        super();
    }
}
