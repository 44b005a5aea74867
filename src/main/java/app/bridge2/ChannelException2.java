/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.bridge2;

public class ChannelException2 extends RuntimeException {
    public ChannelException2() {
        super();
    }

}
