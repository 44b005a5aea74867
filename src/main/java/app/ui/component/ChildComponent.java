/*
 * A panel component whose view is a single StyledLinearLayout that holds the views of its built
 * child components. applyContext styles the panel itself and then calls buildChildren.
 * buildChildren clears the old children and their listeners, then asks the activity's screen
 * controller to build each configured component, and keeps only the children that come back with a
 * view. supportsAction sends an action down to every child when the display flag is set, applies
 * the parent state when only the state flag is set, and otherwise reports the action as not
 * handled. clearListener cascades the same way to all children.
 */
package app.ui.component;

import android.view.View;

import java.util.ArrayList;

import app.configuration.ConfigurationPage;
import app.ui.widget.StyledLinearLayout;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;

/**
 * A panel: the components of its configuration, built by the screen controller of the activity
 * and stacked in a styled layout (background, gradient and borders). Popups, interfaces and
 * table cells show their content through one.
 */
public class ChildComponent extends CompositeComponent {

    /**
     * Kept in step with the views in layout, since both are emptied together and each child is
     * added here only when its view is added there, so index i names the layout's i-th view.
     */
    public final ArrayList<ComponentBase> children = new ArrayList<>();

    public final StyledLinearLayout layout;

    public ChildComponent(VTCommonActivity activity) {
        setActivity(activity);
        // Built once per panel, and getView returns this same layout each time, so a rebuild swaps
        // its contents but never the view itself.
        this.layout = new StyledLinearLayout(activity);
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public ComponentBase getChild(int index) {
        return children.get(index);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    /** A locked panel keeps the accessibility focus where it is. */
    public boolean isPinned() {
        return isLocked();
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        super.applyContext(page);
        // The panel's own layout, transform, visibility, enabled state, background, gradient and
        // border are applied first, and the children are rebuilt last from the same page.
        applyAllLayout();
        applyTransform();
        applyVisibility();
        applyEnabledAttribute();
        applyBackgroundColor();
        applyBackgroundImage();
        applyGradient();
        applyBorder();
        buildChildren(page);
    }

    /** Builds each component of the panel's configuration and adds its view. */
    public final void buildChildren(ConfigurationPage page) {
        // The previous children's listeners are cleared before the list is emptied, because once
        // children.clear() has run they can no longer be reached from here.
        for (ComponentBase child : children) {
            child.clearListener();
        }
        children.clear();
        layout.removeAllViews();
        // If the configuration is not a container, the panel stays empty, since the old children
        // and views are already gone at this point.
        if (!(this.component instanceof ConfigurationVisualComponentContainer)) {
            return;
        }
        for (ConfigurationVisualComponent config : ((ConfigurationVisualComponentContainer) this.component).getComponentsList()) {
            ComponentBase child = activity.getScreenController().createAndAttach(page, config, getEnvironment(), this);
            // A null child, or one without a view, is skipped in both places so that the list and
            // the layout keep the same length.
            if (child != null && child.getView() != null) {
                children.add(child);
                layout.addView(child.getView());
            }
        }
    }

    @Override
    public boolean supportsAction(String action) {
        applyStateAttribute(action);
        if (hasDisplayFlag()) {
            refreshIfAttributeChanged();
            applyAllLayout();
            applyVisibility();
            for (ComponentBase child : children) {
                child.supportsAction(action);
            }
            // An auto-sized panel is re-measured and redrawn only after every child has handled
            // the action.
            if (isAutoSize()) {
                getView().requestLayout();
                getView().invalidate();
            }
            notifyParent();
            return true;
        } else if (hasStateFlag()) {
            applyParentState();
            return true;
        }
        // With neither flag set, the action is reported as not supported and nothing is forwarded
        // to the children.
        return false;
    }

    @Override
    public void clearListener() {
        super.clearListener();
        for (ComponentBase child : children) {
            child.clearListener();
        }
    }
}
