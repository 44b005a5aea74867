/*
 * Exposes a container's children to the state tree. getChildren builds a new list on each call
 * from getChildCount and getChild, in index order from 0.
 */
package app.ui.component;

import java.util.ArrayList;
import java.util.List;

import app.ui.state.StateNode;

/**
 * A component that holds other components.
 */
public abstract class CompositeComponent extends ComponentBase {

    public abstract ComponentBase getChild(int index);

    public abstract int getChildCount();

    @Override
    public List<StateNode> getChildren() {
        List<StateNode> children = new ArrayList<StateNode>();
        for (int i = 0; i < getChildCount(); i++) {
            children.add(getChild(i));
        }
        return children;
    }
}
