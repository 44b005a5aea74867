/*
 * Factory contract whose create method yields a Submitter for targets of type S.
 */
package app.core.provider;

public interface Provider<S> {
    Submitter<S> create();
}
