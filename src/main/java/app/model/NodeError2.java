/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class NodeError2 extends RuntimeException {
    public NodeError2() {
        super();
    }

}
