package app.ui;

import app.ui.component.ComponentBase;
import app.ui.state.StateNode;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

/**
 * A component that SwitchAccessibilityPresenter presents: it reads a style attribute of the
 * component's configuration and moves the accessibility focus onto the component's child.
 */
public abstract class ComponentStyled extends ComponentBase {

    /** The configuration element whose attributes style the component. */
    public ConfigurationVisualComponent getStyle() {
        return component;
    }

    public abstract StateNode getChild();
}
