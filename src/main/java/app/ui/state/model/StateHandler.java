package app.ui.state.model;

import app.ui.state.AccessibilityState;

/**
 * Handles the state of a node's View.
 */
public interface StateHandler {
    void apply();

    void register();

    void reset();

    void unregister();

    void focus();

    AccessibilityState getState();

    androidx.core.view.AccessibilityDelegateCompat getDelegate();
}
