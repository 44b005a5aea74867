/*
 * Declares a single start operation that takes no arguments and returns nothing.
 */
package app.core3;

public interface Startable {
    void start();

}
