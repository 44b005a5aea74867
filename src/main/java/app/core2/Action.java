/*
 * Declares a single no-argument operation that implementers run through execute().
 */
package app.core2;

public interface Action {

    void execute();

}
