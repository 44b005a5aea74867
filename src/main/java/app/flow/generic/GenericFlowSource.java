/*
 * Supplies a GenericFlowStep typed by the same parameter S.
 */
package app.flow.generic;

public interface GenericFlowSource<S> {
    GenericFlowStep<S> getStep();
}
