/*
 * Contract for an object that accepts a single payload of type P.
 */
package app.core.screen;

public interface Deliverer<P> {

    void deliver(P payload);
}
