package app.ui.component.widget;

import app.ui.component.InterfacePanel;
import app.ui.widget.StyledLinearLayout;

/**
 * The view of an interface panel: a styled, placed layout that holds the panel's content.
 */
public class InterfaceLayout extends StyledLinearLayout {

    public final InterfacePanel panel;

    public InterfaceLayout(InterfacePanel panel) {
        super(panel.getActivity());
        this.panel = panel;
    }
}
