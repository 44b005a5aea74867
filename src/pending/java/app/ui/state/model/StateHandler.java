package app.ui.state.model;

import app.ui.state.AccessibilityState;

/**
 * Handles the state of a node's View.
 */
public interface StateHandler {
    void apply();

    void restore();

    void reset();

    void release();

    void cancel();

    AccessibilityState getAccessibilityState();

    androidx.core.view.AccessibilityDelegateCompat getDelegate();
}
