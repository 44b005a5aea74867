package app.ui.state;

import android.view.View;

import app.ui.state.model.StateHandler;

import java.util.List;

/**
 * Represents a node in a view hierarchy that can expose stateful information.
 */
public interface StateNode {
    /**
     * Returns the underlying {@link View} instance associated with this node.
     *
     * @return The View represented by this node.
     */
    View getView2();

    /**
     * Returns the child nodes of this node.
     */
    List<StateNode> getChildren();

    /**
     * Returns all child nodes of this node.
     */
    List<StateNode> getAllChildren();

    /**
     * Returns whether this node is visible.
     */
    boolean isVisible();

    /**
     * Returns the {@link StateHandler} associated with this node.
     */
    StateHandler getKind();
}
