package app.ui.component;

import net.dorlevan.VTCommonActivity;

/**
 * A group of components that the screen controller builds together: a panel of its components.
 */
public class ComponentFactoryGroup extends ChildComponent {

    public ComponentFactoryGroup(VTCommonActivity activity) {
        super(activity);
    }
}
